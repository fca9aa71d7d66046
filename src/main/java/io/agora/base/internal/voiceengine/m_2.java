/*
 * Sets the performance mode on an AudioTrack.Builder and returns the builder so calls can be
 * chained.
 */
package io.agora.base.internal.voiceengine;

import android.media.AudioTrack;

public final class m_2 {
    public static AudioTrack.Builder a(AudioTrack.Builder builder, int i) {
        return builder.setPerformanceMode(i);
    }
}
