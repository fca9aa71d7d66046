/*
 * Keeps one RTC engine per handler, created on the first join and reused after that. It also
 * stores the listener given at each join. joinChannel hands the engine's join result straight to
 * the caller's callback.
 */
package app.agora

import app.callback4.IntCallback
import app.rtc.RtcEventListener
import io.agora.rtc2.RtcEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

/** Joins the Agora channel of a live stream and passes the engine's events to the stream's listener. */
class AgoraChannelHandlerImpl : AgoraChannelHandler() {
    var listener: RtcEventListener? = null
    var engine: RtcEngine? = null
    var scopeJob: Job? = null
    /**
     * Each read returns aggregator; no scope is stored here.
     */
    val scope: CoroutineScope get() = aggregator

    /** The stage's participant ids, each new list as it comes; those heard are unmuted, the rest muted. */
    val channel = Channel<List<String>>(Channel.UNLIMITED)
    var participants: List<String>? = null

    /** Bytes sent and received in the call, from the engine's last stats. */
    var leaveReason: Int = 0

    override fun joinChannel(
        channelName: String,
        isBroadcaster: Boolean,
        eventListener: RtcEventListener,
        intCallback1: IntCallback<Int>,
        initialMute: Boolean,
        remoteStreamConfig: String,
    ) {
        // Replaced on every join, so only the latest caller's listener is held.
        listener = eventListener
        // The engine is built, with a handler object that holds this instance, only when none
        // exists yet, so repeated joins share one engine.
        val rtc = engine ?: RtcEngine(AgoraChannelHandlerImpl2(this)).also { engine = it }
        // Whatever int the engine returns goes to the callback unchanged, on the calling thread,
        // before joinChannel returns.
        intCallback1.onResult(rtc.joinChannel(null, channelName, 0))
    }
}
