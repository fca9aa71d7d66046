/*
 * Fills the caller's AudioTimestamp from an AudioRecord using time base 0 and returns the
 * platform's status code.
 */
package io.agora.base.internal.voiceengine;

import android.media.AudioRecord;
import android.media.AudioTimestamp;

public final class f_2 {
    public static int a(AudioRecord audioRecord, AudioTimestamp audioTimestamp) {
        return audioRecord.getTimestamp(audioTimestamp, 0);
    }
}
