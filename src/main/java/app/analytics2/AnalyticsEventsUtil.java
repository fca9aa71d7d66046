package app.analytics2;

import android.util.Log;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The app's analytics events. Their upload is not here, so each event goes to the log. */
@Singleton
public class AnalyticsEventsUtil {

    @Inject
    public AnalyticsEventsUtil() {
    }

    /** A permission the user was asked for was granted. */
    public void trackPermissionGrants() {
        Log.i("AnalyticsEventsUtil", "permission_granted");
    }
}
