/*
 * Maps a draft to its database row; the caption is copied so drafts can be listed without parsing
 * JSON.
 */
package app.compose.draft

import com.google.gson.Gson
import sharechat.library.cvo.ComposeEntity

/**
 * The draft as a row of the compose table: its JSON, caption and creation time (its id). The video
 * editor's drafts ([veNewFlow]) are camera drafts, listed with the camera's; [isModified] marks a draft
 * changed since it was saved.
 */
fun PostDraft.toComposeEntity(gson: Gson, isModified: Boolean, veNewFlow: Boolean): ComposeEntity = ComposeEntity().also {
    // A draft that was never saved (-1) takes the current time in ms as its id.
    it.id = if (draftId != -1L) draftId else System.currentTimeMillis()
    it.composeDraft = gson.toJson(this)
    it.text = text
    it.category = if (veNewFlow) "CAMERA" else "UPLOADING"
    // A draft changed since it was saved is stored as not saved.
    it.isSaved = !isModified
}
