/*
 * Sets an AudioManager's allowed capture policy to the value 1.
 */
package io.agora.rtc2.internal;

import android.media.AudioManager;

public final class g_2 {
    public static void a(AudioManager audioManager) {
        audioManager.setAllowedCapturePolicy(1);
    }
}
