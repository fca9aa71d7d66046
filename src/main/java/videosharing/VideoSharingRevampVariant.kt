package videosharing

/** The share sheet variant a share lands in. */
enum class VideoSharingRevampVariant { CONTROL, VARIANT }
