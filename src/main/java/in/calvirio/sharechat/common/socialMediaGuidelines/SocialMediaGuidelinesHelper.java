/*
 * Holds the application context and the analytics utility supplied by dependency injection, as a
 * Singleton-scoped instance, with no behaviour of its own.
 */
package in.calvirio.sharechat.common.socialMediaGuidelines;

import android.content.Context;

import app.analytics2.AnalyticsEventsUtil;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class SocialMediaGuidelinesHelper {

    public final Context context;
    public final AnalyticsEventsUtil analyticsEventsUtil;

    @Inject
    public SocialMediaGuidelinesHelper(Context context,
            AnalyticsEventsUtil mAnalyticsEventsUtil) {
        this.context = context;
        analyticsEventsUtil = mAnalyticsEventsUtil;
    }
}
