/*
 * Editor events: a filter picked by name, and a sticker added to the preview.
 */
package app.editor3

sealed class FilterAction {
    data class FilterSelected(val filter: String) : FilterAction()
}

sealed class StickerEvent {
    data class StickerAdded(val sticker: String) : StickerEvent()
}
