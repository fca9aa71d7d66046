package io.agora.rtc2;

/** Stand-in: the Agora RTC SDK's constants that the app names (the SDK is not here). */
public final class Constants {
    public static final int REMOTE_AUDIO_STATE_STARTING = 1;
    public static final int CONNECTION_STATE_DISCONNECTED = 1;
    public static final int CONNECTION_STATE_CONNECTED = 3;

    public enum VideoSourceType { VIDEO_SOURCE_CAMERA_PRIMARY }

    private Constants() {
    }
}
