/*
 * Registers a routing-change listener on an AudioTrack without passing a handler, so the platform
 * chooses the callback thread.
 */
package io.agora.base.internal.voiceengine;

import android.media.AudioRouting;
import android.media.AudioTrack;

public final class j_2 {
    public static void a(AudioTrack audioTrack, AudioRouting.OnRoutingChangedListener onRoutingChangedListener) {
        audioTrack.addOnRoutingChangedListener(onRoutingChangedListener, null);
    }
}
