package app.analytics2;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Sends the app's analytics events. */
@Singleton
public final class AnalyticsEventsUtil {
    @Inject
    public AnalyticsEventsUtil() {
    }
}
