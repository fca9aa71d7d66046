package app.di;

import android.app.Activity;

    /** Callback on an activity that does nothing and returns the unit value. */
    public final class ActivityUnitFunction extends kotlin.jvm.internal.Lambda implements ev0.l_2 {
        public static final ActivityUnitFunction INSTANCE = new ActivityUnitFunction();
        public ActivityUnitFunction(){super(1);}
        @Override
        public final Object invoke(Object o) {
            // The cast throws ClassCastException for a non-Activity argument. The returned value
            // never depends on the argument.
            Activity activity = (Activity) o;
            return kotlin.Unit.INSTANCE;
        }
    }
