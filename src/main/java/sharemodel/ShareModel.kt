package sharemodel

/** What a share sheet is opened for. */
object ShareModel {
    /** The kind of entity shared. */
    enum class ShareTarget { POST, PROFILE }
}
