package audiomodel

import sharechat.library.cvo.AudioEntity

/** An audio fetched (and downloaded) for a creation; null when there is none. */
data class AudioDownloadResult(val audioEntity: AudioEntity?)
