/*
 * Voice-over actions; the only one carries the list of voice-overs.
 */
package app.voiceover

import app.audio.MusicModel

sealed class VoiceOverAction {
    data class VoiceOverList(val voiceOvers: List<MusicModel>) : VoiceOverAction()
}
