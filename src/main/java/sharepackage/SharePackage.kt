/*
 * Only WHATSAPP carries a package name; every other constant holds null.
 */
package sharepackage

/** Where a post is shared to: an app by its package, or an in-app destination. */
enum class SharePackage(val packageName: String?) {
    WHATSAPP("com.whatsapp"),
    MOJ_CHAT(null),
    COPY_CLIPBOARD(null),
    EMBED(null),
    OTHERS(null),
}
