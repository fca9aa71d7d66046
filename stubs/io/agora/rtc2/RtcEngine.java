package io.agora.rtc2;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in: the Agora RTC engine (a native media engine, not here). It carries no media: joining a channel reports
 * success to its handler, leaving reports the leave, and each remote user's mute choices are kept.
 */
public class RtcEngine {
    private final IRtcEngineEventHandler handler;
    private String channel;
    /** Per remote uid, {audio muted, video muted}. */
    public final Map<Integer, boolean[]> remoteMutes = new HashMap<>();

    public RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public int joinChannel(String token, String channelName, int uid) {
        channel = channelName;
        // Reported within the call, before joinChannel returns; the Agora engine reports it later,
        // from its own thread.
        handler.onJoinChannelSuccess(channelName, uid, 0);
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) return -1;
        channel = null;
        handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
        return 0;
    }

    public int getConnectionState() {
        return channel == null ? Constants.CONNECTION_STATE_DISCONNECTED : Constants.CONNECTION_STATE_CONNECTED;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        remoteMutes.computeIfAbsent(uid, k -> new boolean[2])[0] = muted;
        return 0;
    }

    public int muteRemoteVideoStream(int uid, boolean muted) {
        remoteMutes.computeIfAbsent(uid, k -> new boolean[2])[1] = muted;
        return 0;
    }
}
