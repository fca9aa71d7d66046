/*
 * Declares a helper that checks whether a context holds the record-audio permission and returns
 * the platform's grant result.
 */
package io.agora.base.internal.voiceengine;

import android.content.Context;

public final class a_2 {
    public static int a(Context context) {
        return context.checkSelfPermission("android.permission.RECORD_AUDIO");
    }
}
