/*
 * Provides the analytics objects by hand: each provider method builds its object with new and
 * takes the rest from its parameters. EventStorage is the hub. AnalyticsEventsUtil and
 * PostEventUtil take an EventStorage from the caller rather than building their own, so events
 * from both reach the same store when they are given one instance. Nothing here caches, so every
 * call returns a new object.
 */
package analytics;

import analytics.filter.liveEventProvider;
import analytics2.AnalyticsInstrumentation;
import analytics2.EventService;
import analytics2.EventStorage;
import analytics2.NtpClockUtil;
import android.content.Context;
import app.analytics2.AnalyticsEventsUtil;
import app.analytics2.PostEventUtil;
import app.util2.ApplicationUtils;
import app.util2.DeviceUtil;
import com.google.gson.Gson;
import dispatchers.DispatcherProvider;
import firebase.FirebaseLogger;
import kotlinx.coroutines.CoroutineScope;
import moj.core.auth.AuthManager;
import sharechat.library.storage.dao.EventDao;

/** A module of the app component: the event storage and the trackers that write to it. */
public final class AnalyticsModule {
    public FirebaseLogger provideFirebaseLogger() {
        // A new logger on every call; provideEventStorage takes its logger as a parameter rather
        // than calling this.
        return new FirebaseLogger();
    }

    public EventStorage provideEventStorage(Context context, EventService eventService, AuthManager authManager,
                                            FirebaseLogger firebaseLogger, CoroutineScope applicationScope,
                                            DispatcherProvider dispatcherProvider) {
        // The arguments are positional and follow EventStorage's constructor order. The DAO, Gson,
        // live event provider, clock, instrumentation and DeviceUtil are built fresh here, while
        // the service, scope, dispatchers, logger and auth come from the caller.
        return new EventStorage(context, new EventDao(context), eventService, new Gson(), new liveEventProvider(),
                new NtpClockUtil(), dispatcherProvider, applicationScope, firebaseLogger, new AnalyticsInstrumentation(),
                new DeviceUtil(context), authManager);
    }

    public AnalyticsEventsUtil provideAnalyticsEventsUtil(Context context, AuthManager authManager, EventStorage eventStorage,
                                                          FirebaseLogger firebaseLogger) {
        // Wraps the given storage with a new ApplicationUtils and DeviceUtil built from the
        // context.
        return new AnalyticsEventsUtil(authManager, eventStorage, new ApplicationUtils(context), new DeviceUtil(context), firebaseLogger);
    }

    public PostEventUtil providePostEventUtil(Context context, AuthManager authManager, EventStorage eventStorage) {
        // Like the events util, but without a DeviceUtil or logger.
        return new PostEventUtil(authManager, eventStorage, new ApplicationUtils(context));
    }
}
