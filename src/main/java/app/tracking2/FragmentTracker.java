package app.tracking2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import stdlib.Pair2;
import tracking.ScreenTracker;

/** Follows which screen is in front, for the analytics params that events carry. */
@Singleton
public final class FragmentTracker implements ScreenTracker {

    private String currentScreen;
    private String previousScreen;

    @Inject
    public FragmentTracker() {
    }

    /** Tracks every activity, and the fragments of each FragmentActivity, as they resume. */
    public void init(Application application) {
        moj.feature.appupdate.ScreenNames.setTracker(this);
        FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment fragment) {
                onResult(fragment.getClass().getSimpleName(), true);
            }
        };
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity instanceof FragmentActivity) {
                    ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                onResult(activity.getClass().getSimpleName(), true);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public synchronized List<Pair2<String, String>> getAnalyticsParams() {
        List<Pair2<String, String>> params = new ArrayList<>();
        if (currentScreen != null) {
            params.add(new Pair2<>("screen", currentScreen));
        }
        if (previousScreen != null) {
            params.add(new Pair2<>("previousScreen", previousScreen));
        }
        return params;
    }

    /** A screen reports whether it is shown; a shown screen becomes the current one. */
    public synchronized void onResult(String screen, boolean shown) {
        if (shown && !screen.equals(currentScreen)) {
            previousScreen = currentScreen;
            currentScreen = screen;
        }
    }

    /** The screen the user came from. */
    @Override
    public synchronized String getScreenReferrer() {
        return previousScreen;
    }

    /** The screen in front, or "" before any. */
    @Override
    public synchronized String getScreenSource() {
        return currentScreen != null ? currentScreen : "";
    }
}
