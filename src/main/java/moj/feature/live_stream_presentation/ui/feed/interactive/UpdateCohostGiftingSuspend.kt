/*
 * Relabels the receive-gifts parent row in the settings bottom sheet. With isCoHost the text is
 * the hosts-and-co-hosts string, otherwise the host string. The list is then stored back into
 * state through reduce.
 */
package moj.feature.live_stream_presentation.ui.feed.interactive

import `in`.calvirio.video.lite.R
import extensions.updateAt
import live.state.LiveStreamState
import mvi.IntentScope
import mvi.reduce
import app.livestream.settings.LiveStreamSetting
import app.util2.ErrorMessage

suspend fun IntentScope<LiveStreamState, *>.updateCohostGiftingSuspend(isCoHost: Boolean) {
    val temp = state.bottomSheetSettings
    // The row's position comes from bottomSheetSettingToPosMap. That lookup is nullable, and the
    // value is passed on as is.
    temp.updateAt(state.bottomSheetSettingToPosMap[LiveStreamSetting.RECEIVE_GIFTS_PARENT]) { entity ->
        if (isCoHost) {
            entity.copy(
                nameString = ErrorMessage.ResourceUiText(
                    R.string.livestream_hosts_co_hosts
                )
            )
        } else {
            entity.copy(
                nameString = ErrorMessage.ResourceUiText(
                    R.string.livestream_host
                )
            )
        }
    }
    reduce {
        state.copy(bottomSheetSettings = temp)
    }
}
