/*
 * An injectable singleton with no state or behaviour; its component shares one instance.
 */
package in.calvirio.sharechat.creation.service;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Tracks the upload service's analytics events. */
@Singleton
public final class AnalyticsTracker {
    @Inject
    public AnalyticsTracker() {
    }
}
