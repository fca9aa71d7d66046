/*
 * Declares the injection method through which the messaging service receives its dependencies.
 */
package ls1;

import moj.feature.systemNotification.fcm.MyFirebaseMessagingService;

/** Injects the messaging service. */
public interface c_2 {
    void injectMyFirebaseMessagingService(MyFirebaseMessagingService service);
}
