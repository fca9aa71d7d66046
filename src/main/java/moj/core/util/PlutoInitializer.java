/*
 * Startup initializer that does no setup of its own: create only checks that the context is
 * non-null and returns Unit, and dependencies declares no other initializers that must run first.
 */
package moj.core.util;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import androidx.startup.Initializer;

public final class PlutoInitializer implements Initializer {

    public static final class DefaultConstructorMarker2 {
        private DefaultConstructorMarker2() {
        }

        public DefaultConstructorMarker2(int i) {
            this();
        }
    }

    static {
        new DefaultConstructorMarker2(0);
    }

    @Override
    public final Object create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return Unit.INSTANCE;
    }

    @Override
    public final List<Class<? extends Initializer<?>>> dependencies() {
        // An empty list, so the startup library has no other initializer to run before this one.
        return new ArrayList();
    }
}
