/*
 * An empty singleton that Hilt builds through its no-argument injectable constructor; it holds no
 * state.
 */
package moj.feature.systemNotification.fcm;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The attribution helper the messaging service hands uninstall tokens to. */
@Singleton
public final class AppsFlyerUtil {
    @Inject
    public AppsFlyerUtil() {
    }
}
