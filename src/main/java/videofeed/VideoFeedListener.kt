package videofeed

/** An activity that listens to its video feeds. */
interface VideoFeedListener
