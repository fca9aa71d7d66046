package db;

import android.content.Context;

/**
 * Stand-in: the Facebook SDK's entry point under a minified name. The analytics SDK is not run
 * here: k(context) takes the application context and m() marks the SDK fully initialised.
 */
public final class z_2 {
    private static Context applicationContext;
    private static boolean fullyInitialized;

    private z_2() {
    }

    public static synchronized void k(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized void m() {
        if (applicationContext == null) {
            throw new IllegalStateException("The SDK has not been initialized, make sure to call k(context) first.");
        }
        fullyInitialized = true;
    }

    public static synchronized boolean isFullyInitialized() {
        return fullyInitialized;
    }
}
