package androidx.camera.core;

import android.util.Log;

/** Stand-in for CameraX's logger (CameraX is not served): an error under the tag goes to Android's log. */
public final class Logger {
    private Logger() {
    }

    /**
     * Only a tag is taken and the message is always "error", whereas CameraX's Logger.e takes a
     * message.
     */
    public static void e(String tag) {
        Log.e(tag, "error");
    }
}
