package shareinfo

/** The app a post is shared to: its package, or null for the system's chooser. */
data class PostPackageInfo(val packageName: String?)
