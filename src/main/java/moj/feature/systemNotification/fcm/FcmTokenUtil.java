/*
 * An empty, stateless singleton that Hilt creates through its injectable constructor.
 */
package moj.feature.systemNotification.fcm;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Keeps the messaging token. */
@Singleton
public final class FcmTokenUtil {
    @Inject
    public FcmTokenUtil() {
    }
}
