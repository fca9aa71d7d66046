/*
 * Turns RTC engine callbacks into calls on the owning handler's listener, logging most of them.
 * The handler's listener and engine are nullable and are read again on each callback, so a
 * callback that finds no listener drops its event. After a successful join it starts an IO
 * coroutine on the handler's scope. That coroutine reads subscriber lists from the handler's
 * channel and mutes or unmutes remote streams by comparing each list with the handler's stored
 * participants. Stats callbacks forward bitrates, and onRtcStats writes a byte total into the
 * handler's leaveReason field.
 */
package app.agora

import app.audio.config.AudioProfileAnnotation
import app.audio.config.SpeakerVolumeInfo
import app.log.AppLog
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * Keeps no state of its own; every read and write goes through this back reference to the handler.
 */
class AgoraChannelHandlerImpl2(private val mAgoraChannelHandler: AgoraChannelHandlerImpl) :
    IRtcEngineEventHandler() {

    /**
     * Each speaker becomes a SpeakerVolumeInfo with its uid as a string; a null speakers array is
     * forwarded as null rather than as an empty list.
     */
    override fun onAudioVolumeIndication(speakers: Array<out AudioVolumeInfo>?, totalVolume: Int) {
        mAgoraChannelHandler.listener?.onStreamMessageReceived(
            speakers?.map {
                SpeakerVolumeInfo(
                    "${it.uid}", it.volume, it.vad
                )
            }
        )
    }

    override fun onChannelMediaRelayEvent(code: Int) {
        super.onChannelMediaRelayEvent(code)
        val message = " onChannelMediaRelay Event callback-   code - $code"
        AppLog.logDebug("AgoraChannelHandlerImpl", message)
        // The code is only logged: the listener's onJoinChannelSuccess is called for every relay
        // event, whatever the code.
        mAgoraChannelHandler.listener?.onJoinChannelSuccess()
    }

    override fun onChannelMediaRelayStateChanged(state: Int, code: Int) {
        super.onChannelMediaRelayStateChanged(state, code)
        val message = "onChannelMediaRelayStateChanged state - $state, code - $code"
        AppLog.logDebug("AgoraChannelHandlerImpl", message)
        // The listener is told before the when runs; a state other than 0 to 3 gets only the log
        // line above.
        mAgoraChannelHandler.listener?.onChannelMediaRelayStateChanged(state, code)
        when (state) {
            2 -> {
                AppLog.logDebug(
                    "AgoraChannelHandlerImpl",
                    " onChannelMediaRelayStateChanged - RELAY_STATE_RUNNING state {$state}, code - $code"
                )
            }
            1 -> {
                AppLog.logDebug(
                    "AgoraChannelHandlerImpl",
                    " onChannelMediaRelayStateChanged - connecting state {$state}, code - $code"
                )
            }
            3 -> {
                AppLog.logDebug(
                    "AgoraChannelHandlerImpl",
                    " onChannelMediaRelayStateChanged - fail state {$state}, code - $code"
                )
            }
            0 -> {
                AppLog.logDebug(
                    "AgoraChannelHandlerImpl",
                    " onChannelMediaRelayStateChanged - RELAY_STATE_IDLE state {$state}, code - $code"
                )
            }
        }
    }

    override fun onError(err: Int) {
        AppLog.logDebug("AgoraChannelHandlerImpl", "on error {$err}")
        // The listener hears every error before any leave is attempted; for 123 with a null
        // engine, nothing more happens.
        mAgoraChannelHandler.listener?.onError(err)

        // error 123: leave the channel
        when (err) {
            123 -> {
                mAgoraChannelHandler.engine?.let {
                    it.leaveChannel()
                }
            }
        }
    }

    override fun onFirstLocalVideoFrame(
        source: Constants.VideoSourceType?,
        width: Int,
        height: Int,
        elapsed: Int
    ) {
        AppLog.logDebug(
            "AgoraChannelHandlerImpl",
            "onFirstLocalVideoFrame width = {$width}, height = {$height}, elapsed = {$elapsed}"
        )
    }

    override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
        AppLog.logDebug(
            "AgoraChannelHandlerImpl",
            "onFirstRemoteVideoDecoded uid = {$uid}, width = {$width}, height = {$height}, elapsed = {$elapsed}"
        )
        mAgoraChannelHandler.listener?.onRemoteStats(System.currentTimeMillis(), "$uid")
    }

    override fun onJoinChannelSuccess(channel: String, uid: Int, users: Int) {
        AppLog.logDebug(
            "AgoraChannelHandlerImpl",
            "onJoinChannelSuccess channel = {$channel}, uid = {$uid}, elapsed = {$users} connectionState ${mAgoraChannelHandler.engine?.connectionState}"
        )
        // The job is kept in scopeJob, replacing any earlier reference, and the loop ends only
        // when the iterator reports no further lists.
        mAgoraChannelHandler.scopeJob = mAgoraChannelHandler.scope.launch(Dispatchers.IO) {
            val iterator = mAgoraChannelHandler.channel.iterator()
            while (iterator.hasNext()) {
                val list = iterator.next()
                AppLog.logDebug(
                    "AgoraChannelHandlerImpl",
                    "setting subscribe state channel = {$channel}, participants = {${list.joinToString { it }}}, is list same = ${list == mAgoraChannelHandler.participants}"
                )
                // Yields between lists so other coroutines can run and a cancellation of the job
                // is noticed here.
                yield()
                // Example: participants [1,2,3] and list [2,3,4] mute audio and video for 1,
                // unmute both for 4 and leave 2 and 3 alone. When participants is still null,
                // nothing is muted and every id in the list is unmuted.
                mAgoraChannelHandler.participants?.forEach {
                    if (it !in list) {
                        // Ids are stored as strings and converted with toInt, so each one must be
                        // numeric or the coroutine throws.
                        val unto =
                            mAgoraChannelHandler.engine?.muteRemoteAudioStream(it.toInt(), true)
                        AppLog.logDebug(
                            "AgoraChannelHandlerImpl",
                            "muting audio for ${it.toInt()} with return code as $unto"
                        )
                        val un =
                            mAgoraChannelHandler.engine?.muteRemoteVideoStream(it.toInt(), true)
                        AppLog.logDebug(
                            "AgoraChannelHandlerImpl",
                            "muting video for ${it.toInt()} with return code as $un"
                        )
                    }
                }
                list.forEach {
                    // Comparing with != true counts a null participants list as "not present", so
                    // the first list unmutes everyone in it.
                    if (mAgoraChannelHandler.participants?.contains(it) != true) {
                        val unto =
                            mAgoraChannelHandler.engine?.muteRemoteAudioStream(it.toInt(), false)
                        AppLog.logDebug(
                            "AgoraChannelHandlerImpl",
                            "un muting audio for ${it.toInt()} with return code as $unto"
                        )
                        val un =
                            mAgoraChannelHandler.engine?.muteRemoteVideoStream(it.toInt(), false)
                        AppLog.logDebug(
                            "AgoraChannelHandlerImpl",
                            "un muting video for ${it.toInt()} with return code as $un"
                        )
                    }
                }
                // toList stores a separate snapshot, so the next list is compared against this
                // state even if the received list is changed later.
                mAgoraChannelHandler.participants = list.toList()
            }
        }

        //notify listener
        mAgoraChannelHandler.listener?.onRtmpStreamStatus(
            users,
            channel,
            uid.toString(),
            System.currentTimeMillis()
        )
    }

    override fun onLeaveChannel(stats: RtcStats?) {
        AppLog.logDebug("AgoraChannelHandlerImpl", "on leave channel success")
        // A finished leave is reported to the listener as onConnectionLost.
        mAgoraChannelHandler.listener?.onConnectionLost()
    }

    override fun onLocalAudioStats(stats: LocalAudioStats?) {
        super.onLocalAudioStats(stats)
        // Forwards the sent bitrate, or null when stats is null.
        mAgoraChannelHandler.listener?.onVideoSizeChanged(stats?.sentBitrate)
    }

    override fun onLocalVideoStats(source: Constants.VideoSourceType?, stats: LocalVideoStats?) {
        super.onLocalVideoStats(source, stats)
        // Forwards the sent video bitrate, or null when stats is null.
        mAgoraChannelHandler.listener?.onLocalVideoStats(stats?.sentBitrate)
    }

    override fun onNetworkQuality(userId: Int, txQuality: Int, rxQuality: Int) {
        AppLog.logDebug(
            "AgoraChannelHandlerImpl",
            "Network Quality: userId: $userId, upload: $txQuality, download: $rxQuality"
        )
        // Both qualities go through profileOf; if either gives null, the report is dropped and the
        // listener is not called.
        val upload: Int? =
            AudioProfileAnnotation.AudioProfileValues.profileOf(txQuality)
        val download: Int? =
            AudioProfileAnnotation.AudioProfileValues.profileOf(rxQuality)

        if (upload != null && download != null) {
            mAgoraChannelHandler.listener?.onNetworkQuality(upload, download, "$userId")
        }
    }

    override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        AppLog.logDebug("AgoraChannelHandlerImpl", "on re-join channel {$channel}, {$uid}, {$elapsed}")
        // A rejoin is passed on as onTokenPrivilegeWillExpire with the channel and the uid as a
        // string.
        mAgoraChannelHandler.listener?.onTokenPrivilegeWillExpire(channel, uid.toString())
    }

    override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        AppLog.logDebug("AgoraChannelHandlerImpl", "on remote audio state changed {$uid}, {$state}, {$reason}, {$elapsed}")
        when(state) {
            // Only the starting state reaches the listener, with the current time and uid; every
            // other state is only logged.
            Constants.REMOTE_AUDIO_STATE_STARTING -> {
                mAgoraChannelHandler.listener?.onRejoinChannelSuccess(System.currentTimeMillis(), "$uid")
            }
        }
    }

    override fun onRemoteAudioStats(stats: RemoteAudioStats?) {
        super.onRemoteAudioStats(stats)
        // Forwards the received audio bitrate, or null when stats is null.
        mAgoraChannelHandler.listener?.onRemoteVideoStateChanged(stats?.receivedBitrate)
    }

    override fun onRemoteVideoStats(stats: RemoteVideoStats?) {
        super.onRemoteVideoStats(stats)
        // Forwards the received video bitrate, or null when stats is null.
        mAgoraChannelHandler.listener?.onFirstRemoteVideoFrame(stats?.receivedBitrate)
    }

    override fun onRtcStats(stats: RtcStats?) {
        super.onRtcStats(stats)
        // Overwrites, not accumulates: 1000 sent plus 500 received bytes stores 1500, and null
        // stats stores 0.
        mAgoraChannelHandler.leaveReason = (stats?.txBytes ?: 0) + (stats?.rxBytes ?: 0)
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        AppLog.logDebug("AgoraChannelHandlerImpl", "onUserJoined {$uid}")
        // The numeric uid is passed as a string, matching the string ids used in participants.
        mAgoraChannelHandler.listener?.onUserJoined("$uid")
    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        AppLog.logDebug("AgoraChannelHandlerImpl", "on user mute audio for {$uid}, {$muted}")
        mAgoraChannelHandler.listener?.onUserMuteAudio(uid.toString(), muted)
    }

    override fun onUserMuteVideo(uid: Int, muted: Boolean) {
        AppLog.logDebug("AgoraChannelHandlerImpl", "on user mute video for {$uid}, {$muted}")
        mAgoraChannelHandler.listener?.onUserMuteVideo(uid.toString(), muted)
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        AppLog.logDebug("AgoraChannelHandlerImpl", "onUserOffline {$uid} {$reason}")
        // The offline reason goes to onAudioVolumeIndication as its second argument, next to the
        // uid string.
        mAgoraChannelHandler.listener?.onAudioVolumeIndication("$uid", reason)
    }

    override fun onFirstLocalVideoFramePublished(source: Constants.VideoSourceType?, elapsed: Int) {
        AppLog.logDebug(
            "AgoraChannelHandlerImpl",
            "onFirstLocalVideoFramePublished elapsed = {$elapsed}"
        )
    }

    override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
        // Logged only; the listener is not told.
        AppLog.logDebug("AgoraChannelHandlerImpl", "on first remote video frame {$uid}, {$width}, {$height}, {$elapsed}")
    }
}
