/*
 * invoke casts its argument to Activity, so a non-Activity object throws ClassCastException while
 * null passes; one INSTANCE is shared.
 */
package app.deeplink;

import android.app.Activity;

/**
 * Shared callback that ignores its activity and returns kotlin.Unit.INSTANCE.
 */
public final class EmptyActivityCallback extends kotlin.jvm.internal.Lambda implements ev0.l_2 {
    public static final EmptyActivityCallback INSTANCE = new EmptyActivityCallback();

    public EmptyActivityCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Activity activity = (Activity) obj;
        return kotlin.Unit.INSTANCE;
    }
}
