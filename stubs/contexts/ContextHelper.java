package contexts;

import android.content.Context;

/** Stand-in: CameraX's context helper under a renamed name: the application context, or the context itself where it has none. */
public final class ContextHelper {
    private ContextHelper() {
    }

    public static Context getApplicationContext(Context context) {
        // Drops the attribution tag CameraX keeps.
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
