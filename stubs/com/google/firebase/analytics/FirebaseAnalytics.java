package com.google.firebase.analytics;

import android.content.Context;

/* Stand-in: Firebase Analytics. Firebase is not here: events are uploaded nowhere. */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
