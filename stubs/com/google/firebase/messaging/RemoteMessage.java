package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/* Stand-in: Firebase Cloud Messaging's message (Firebase is not here): its data, the text values of the extras it came with. */
public final class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle bundle) {
        if (bundle == null) return;
        for (String key : bundle.keySet()) {
            // Firebase leaves reserved keys such as from and google.-prefixed ones out of the
            // data; here every String extra is kept.
            if (bundle.get(key) instanceof String) data.put(key, bundle.getString(key));
        }
    }

    public Map<String, String> getData() {
        return data;
    }
}
