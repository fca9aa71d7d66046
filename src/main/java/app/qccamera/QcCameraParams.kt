package app.qccamera

/** What the camera opens with for a campaign post: the campaign, its clip (for the audio) and hashtag. */
data class QcCameraParams(val campaignId: String, val clipId: String?, val hashtag: String?)
