/*
 * Subclasses Handler to offer three constructors: current thread's looper, a given looper, or a
 * looper plus callback.
 */
package io2;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler() {
    }

    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
