package cameraconfig

/** The camera's recording settings: lowest resolution, video bit rate (Mbps) and the front screen flash. */
data class CameraConfig(
    val minRes: Int,
    val videoBitRate: Int,
    val showFrontScreenFlash: Boolean,
)
