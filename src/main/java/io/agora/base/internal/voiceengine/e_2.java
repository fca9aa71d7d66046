/*
 * Registers a routing-change listener on an AudioRecord without passing a handler, so the platform
 * chooses the thread that receives callbacks.
 */
package io.agora.base.internal.voiceengine;

import android.media.AudioRecord;
import android.media.AudioRouting;

public final class e_2 {
    public static void a(AudioRecord audioRecord, AudioRouting.OnRoutingChangedListener onRoutingChangedListener) {
        audioRecord.addOnRoutingChangedListener(onRoutingChangedListener, null);
    }
}
