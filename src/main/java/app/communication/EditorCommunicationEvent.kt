/*
 * Connects the video editor and the composer through one app-wide flow. The editor emits
 * UpdateComposeThumb events, and because the flow replays its latest event, a composer that starts
 * collecting later still receives the last picked thumbnail.
 */
package app.communication

import kotlinx.coroutines.flow.MutableSharedFlow
import javax.inject.Inject
import javax.inject.Singleton

/** What the editor container tells the composer: the thumbnail picked for the post (its frame position, ms, and file). */
sealed class EditorCommunicationEvent {
    data class UpdateComposeThumb(val thumbPosition: Long, val thumbPath: String) : EditorCommunicationEvent()
}

/** The app-wide channel between the video editor and the composer; the last event is replayed to a composer that opens later. */
@Singleton
class VideoEditorCommunicationUtil @Inject constructor() {
    /**
     * With replay 1, only the newest event is kept for new collectors; older ones are lost.
     */
    val eventChannel = MutableSharedFlow<EditorCommunicationEvent>(replay = 1)
}
