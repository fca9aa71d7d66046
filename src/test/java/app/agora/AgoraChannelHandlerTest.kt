/*
 * Tests the handler that joins a live stream's Agora channel and forwards the engine's callbacks
 * to an RtcEventListener, which here records each event as a string. joined() builds a handler and
 * joins "live-1" through sendEvent, then checks that the callback got 0 and that the listener saw
 * the join. Both tests start from it and cancel the handler's scopeJob at the end, so its
 * coroutine stops.
 */
package app.agora

import app.callback4.IntCallback
import app.rtc.RtcEventListener
import io.agora.rtc2.IRtcEngineEventHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Joining a live stream's Agora channel and passing the engine's events on. */
@RunWith(RobolectricTestRunner::class)
class AgoraChannelHandlerTest {
    private val events = mutableListOf<String>()
    private val listener = object : RtcEventListener {
        override fun onRtmpStreamStatus(users: Int, channel: String, uid: String, timeMillis: Long) { events += "joined $channel" }
        override fun onConnectionLost() { events += "lost" }
        override fun onError(error: Int) { events += "error $error" }
        override fun onNetworkQuality(upload: Int, download: Int, uid: String) { events += "quality $upload/$download of $uid" }
    }

    private fun joined(): AgoraChannelHandlerImpl {
        val handler = AgoraChannelHandlerImpl()
        var code = -1
        handler.sendEvent(true, "live-1", listener, IntCallback<Int> { code = it }, false)
        assertEquals(0, code)
        assertEquals(listOf("joined live-1"), events)
        return handler
    }

    @Test
    fun stageChangesMuteWhoLeftAndUnmuteWhoCame() {
        val handler = joined()
        val engine = handler.engine!!
        // Each participant list sent on the handler's channel is compared with the one before. Uid
        // 1 left, so it is muted; uid 3 came, so it is unmuted; uid 2 stays unmuted.
        handler.channel.trySend(listOf("1", "2"))
        handler.channel.trySend(listOf("2", "3"))
        val deadline = System.currentTimeMillis() + 5000
        // The channel is consumed on the handler's own coroutine, so the test polls participants
        // for up to five seconds before it checks the engine.
        while (handler.participants != listOf("2", "3") && System.currentTimeMillis() < deadline) Thread.sleep(10)
        handler.scopeJob?.cancel()
        assertTrue(engine.remoteMutes.getValue(1).all { it })
        assertTrue(engine.remoteMutes.getValue(2).none { it })
        assertTrue(engine.remoteMutes.getValue(3).none { it })
    }

    @Test
    fun errorLeavesTheChannelAndQualityIsReportedOnlyWhenKnown() {
        val handler = joined()
        val forwarder = AgoraChannelHandlerImpl2(handler)
        // Only the first call is reported, and the listener sees it as upload 1, download 2 of uid
        // 7. The second call, with a 0 in the middle, reports nothing.
        forwarder.onNetworkQuality(7, 1, 4)
        forwarder.onNetworkQuality(7, 0, 4)
        // An error is passed on and the channel is then left, so "lost" follows it. The stats that
        // arrive afterwards set leaveReason to the sent plus received bytes, 1000 + 500 = 1500.
        forwarder.onError(123)
        forwarder.onRtcStats(IRtcEngineEventHandler.RtcStats().apply { txBytes = 1000; rxBytes = 500 })
        handler.scopeJob?.cancel()
        assertEquals(listOf("joined live-1", "quality 1/2 of 7", "error 123", "lost"), events)
        assertEquals(1500, handler.leaveReason)
    }
}
