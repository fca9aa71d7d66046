/*
 * An implementer overrides only the events it uses. Users are identified by string uids and times
 * are in milliseconds. Bitrate arguments are nullable, so a handler must allow for null.
 */
package app.rtc

import app.audio.config.SpeakerVolumeInfo

/** What the live stream hears from its real-time engine; each callback does nothing unless overridden. */
interface RtcEventListener {
    /**
     * The speaker list itself may be null, so a handler must check it before reading speakers.
     */
    fun onStreamMessageReceived(speakers: List<SpeakerVolumeInfo>?) {}
    fun onJoinChannelSuccess() {}
    /**
     * Both values arrive as raw integers; nothing here maps them to named states.
     */
    fun onChannelMediaRelayStateChanged(state: Int, code: Int) {}
    fun onError(error: Int) {}
    fun onRemoteStats(timeMillis: Long, uid: String) {}
    fun onRtmpStreamStatus(users: Int, channel: String, uid: String, timeMillis: Long) {}
    fun onConnectionLost() {}
    fun onVideoSizeChanged(sentBitrate: Int?) {}
    fun onLocalVideoStats(sentBitrate: Int?) {}
    fun onNetworkQuality(upload: Int, download: Int, uid: String) {}
    fun onTokenPrivilegeWillExpire(channel: String, uid: String) {}
    fun onRejoinChannelSuccess(timeMillis: Long, uid: String) {}
    fun onRemoteVideoStateChanged(receivedBitrate: Int?) {}
    fun onFirstRemoteVideoFrame(receivedBitrate: Int?) {}
    fun onUserJoined(uid: String) {}
    fun onUserMuteAudio(uid: String, muted: Boolean) {}
    fun onUserMuteVideo(uid: String, muted: Boolean) {}
    fun onAudioVolumeIndication(uid: String, reason: Int) {}
}
