/*
 * String map pre-filled with one kitVersion entry; later puts may overwrite that entry or add
 * others.
 */
package skate.config;

import java.util.HashMap;

public final class KitVersionParams extends HashMap<String, String> {

    private static final String KIT_VERSION_KEY = "kitVersion";

    public KitVersionParams() {
        put(KIT_VERSION_KEY, "2.1.0");
    }
}
