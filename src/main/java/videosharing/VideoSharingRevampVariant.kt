package videosharing

/** The share sheet variant a share lands in. */
enum class VideoSharingRevampVariant { CONTROL, VARIANT, SPLIT_ALL_CHANGE_LANDING, SPLIT_ALL_NO_LANDING }
