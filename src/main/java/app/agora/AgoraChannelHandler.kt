/*
 * Unpacks untyped, positional arguments from sendEvent into typed values and passes them to the
 * abstract joinChannel that subclasses implement. The class also owns one main-thread coroutine
 * scope, exposed as aggregator, whose SupervisorJob keeps a failing child from cancelling its
 * siblings.
 */
package app.agora

import app.callback4.IntCallback
import app.rtc.RtcEngineWrapper
import app.rtc.RtcEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class AgoraChannelHandler() : RtcEngineWrapper {
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun sendEvent(vararg arguments: Any?) {
        val isBroadcaster = arguments[0] as Boolean
        val channelName = arguments[1] as String
        val eventListener = arguments[2] as RtcEventListener
        val intCallback1 = arguments[3] as IntCallback<Int>
        val initialMute = arguments[4] as Boolean
        // The sixth argument is optional; with only five, the scenario falls back to
        // AUDIO_SCENARIO_DEFAULT. Fewer than five arguments, or a value of the wrong type, throws
        // before joinChannel runs.
        val remoteStreamConfig =
            if (arguments.size < 6)
                "AUDIO_SCENARIO_DEFAULT"
            else
                arguments[5] as String


        joinChannel(
            channelName,
            isBroadcaster,
            eventListener,
            intCallback1,
            initialMute,
            remoteStreamConfig
        )
    }

    abstract fun joinChannel(
        channelName: String,
        isBroadcaster: Boolean,
        eventListener: RtcEventListener,
        intCallback1: IntCallback<Int>,
        initialMute: Boolean,
        remoteStreamConfig: String
    )

    override val aggregator: CoroutineScope
        get() = scope

    override fun toString(): String {
        return "agora"
    }

}
