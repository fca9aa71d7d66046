package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import java.lang.ref.WeakReference;

/**
 * Stand-in: React Native's application context, which no registry here serves (the JS engine is
 * native). It wraps the app context and knows the activity currently in front.
 */
public class ReactApplicationContext extends ContextWrapper {
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public ReactApplicationContext(Context base) {
        super(base);
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public void onHostResume(Activity activity) {
        // React Native also notifies its lifecycle listeners here; this only records the activity.
        currentActivity = new WeakReference<>(activity);
    }
}
