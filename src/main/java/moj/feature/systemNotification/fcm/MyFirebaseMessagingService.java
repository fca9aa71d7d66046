/*
 * A messaging service whose fields are filled by its base's onCreate before any message arrives.
 * Each received message has only its data map passed to the injected handler.
 */
package moj.feature.systemNotification.fcm;

import app.video.helpers.CoroutineScope;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.RemoteMessage;

import javax.inject.Inject;

/** The messaging service that the host starts for push messages; Hilt fills its fields. */
public final class MyFirebaseMessagingService extends Hilt_MyFirebaseMessagingService {
    @Inject public FcmTokenUtil fcmTokenUtil;
    @Inject public ls1.a_2 fcmMessageHandler;
    @Inject public AppsFlyerUtil appsFlyerUtil;
    @Inject public FirebaseAnalytics firebaseAnalytics;
    @Inject public CoroutineScope coroutineScope;

    /** A push message: its handler stores it as a notification the notifications screen lists. */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Only the data map goes on; the rest of the message is not read here.
        fcmMessageHandler.handle(message.getData());
    }
}
