package androidx.navigation;

import android.os.Bundle;

/** Stand-in: navigation's argument types (navigation is not served); a route's text argument put in the entry's arguments. */
public abstract class NavType {
    public static final NavType StringType = new NavType() {
        @Override
        public void parseAndPut(Bundle bundle, String key, String value) {
            bundle.putString(key, value);
        }
    };

    public abstract void parseAndPut(Bundle bundle, String key, String value);
}
