/*
 * Names a share destination by a package string, with constants for one external app and two
 * in-app destinations that use marker strings in place of packages.
 */
package shareinfo

/** The app a post is shared to: its package, or null for the system's chooser. */
data class PostPackageInfo(val packageName: String?) {
    companion object {
        /**
         * As a data class, any instance with the same packageName equals these constants.
         */
        @JvmField val INSTAGRAM = PostPackageInfo("com.instagram.android")

        /** The app's own chat: sent as a message to users, not to another app. */
        @JvmField val MOJ_CHAT = PostPackageInfo("in.calvirio.sharechat.chat")

        /** Copied to the clipboard, not sent to an app. */
        @JvmField val COPY_CLIPBOARD = PostPackageInfo("clipboard")
    }
}
