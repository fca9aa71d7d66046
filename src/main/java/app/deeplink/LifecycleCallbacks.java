/*
 * Tracks the resumed activity and app visibility for the Application. Each resume hands the
 * activity to currentActivitySetter and each pause hands it null. The first resume while
 * foregroundStarted is false calls appStateListener.onHide, and every resume calls onDismiss. A
 * UI-hidden trim clears the flag and calls onShow, so the next resume reports onHide again.
 * Activities whose simple class name is checked against LegalPromptActivity get ar.a_2.d on
 * creation.
 */
package app.deeplink;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    public final AppStateListener appStateListener;
    public final ev0.l_2<Activity, kotlin.Unit> currentActivitySetter;
    /**
     * Static, so the flag is shared by every instance and outlives any one registration.
     */
    public static boolean foregroundStarted;
    public static final ActivityLifecycleTrackerCompanion companion = new ActivityLifecycleTrackerCompanion(0);

    public LifecycleCallbacks(AppStateListener appStateListener, ev0.l_2<? super Activity, kotlin.Unit> function1) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "currentActivitySetter");
        this.appStateListener = appStateListener;
        this.currentActivitySetter = (ev0.l_2<Activity, kotlin.Unit>) function1;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        // The simple class name and LegalPromptActivity are passed to wx0.y_2.u with false;
        // ar.a_2.d runs with the activity only when that returns true.
        if (wx0.y_2.u(activity.getClass().getSimpleName(), "LegalPromptActivity", false)) {
            ar.a_2.d(activity, false);
        }
    }

    @Override
    public final void onActivityPreCreated(Activity activity, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        // Same check as onActivityCreated, so where both callbacks are delivered ar.a_2.d can run
        // twice for one activity.
        Application.ActivityLifecycleCallbacks.super.onActivityPreCreated(activity, bundle);
        if (wx0.y_2.u(activity.getClass().getSimpleName(), "LegalPromptActivity", false)) {
            ar.a_2.d(activity, false);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        // Clearing on pause means the setter holds an activity only between its resume and its
        // pause.
        this.currentActivitySetter.invoke(null);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        // e.g. launch resumes A: onHide, onDismiss, setter(A); pausing A and then resuming B gives
        // only onDismiss, setter(B).
        if (!foregroundStarted) {
            foregroundStarted = true;
            this.appStateListener.onHide();
        }
        this.appStateListener.onDismiss();
        this.currentActivitySetter.invoke(activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "p0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "p1");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configuration, "p0");
    }

    @Override
    public final void onLowMemory() {
    }

    @Override
    public final void onTrimMemory(int i) {
        // 20 is ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN; other levels leave the flag and
        // listener untouched.
        if (i == 20) {
            foregroundStarted = false;
            this.appStateListener.onShow();
        }
    }

    public static final class ActivityLifecycleTrackerCompanion {
        private ActivityLifecycleTrackerCompanion() {
        }

        public ActivityLifecycleTrackerCompanion(int i) {
            this();
        }
    }
}
