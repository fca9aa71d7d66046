/*
 * Only WHATSAPP carries a package; the in-app targets and OTHERS hold null, so none of them can be
 * launched by package.
 */
package sharemedium

/** Where a share goes: the app's chat, the clipboard, or another app (by package). */
enum class ShareMedium(val mediumName: String, val packageName: String?) {
    MOJ_CHAT("mojChat", null),
    COPY_CLIPBOARD("copyLink", null),
    WHATSAPP("whatsapp", "com.whatsapp"),
    OTHERS("others", null),
}
