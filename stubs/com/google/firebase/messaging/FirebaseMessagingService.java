package com.google.firebase.messaging;

import android.app.Service;

/* Stand-in: Firebase Cloud Messaging's service base. Firebase is not here: no message arrives. */
public abstract class FirebaseMessagingService extends Service {
}
