/*
 * Registers an audio-device callback with an AudioManager without passing a handler, so the
 * platform picks the callback thread.
 */
package io.agora.rtc2.internal;

import android.media.AudioDeviceCallback;
import android.media.AudioManager;

public final class b_2 {
    public static void a(AudioManager audioManager, AudioDeviceCallback audioDeviceCallback) {
        audioManager.registerAudioDeviceCallback(audioDeviceCallback, null);
    }
}
