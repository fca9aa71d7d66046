package app.utils

import app.video3.VideoSegment

/** How long the clips play (ms), each at its speed. */
fun List<VideoSegment>.totalDuration(): Long = sumOf { (it.trimEndMs / it.speed).toLong() }
