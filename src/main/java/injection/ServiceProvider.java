/*
 * Casts the application context to the requested type, returning null instead of throwing when the
 * application does not implement it.
 */
package injection;

import android.content.Context;

/** Finds a service the application provides: the application itself when it is one, else null. */
public final class ServiceProvider {
    private ServiceProvider() {
    }

    public static <T> T getService(Context context, Class<T> type) {
        Object app = context.getApplicationContext();
        return type.isInstance(app) ? type.cast(app) : null;
    }
}
