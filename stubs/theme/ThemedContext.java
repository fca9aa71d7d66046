package theme;

import android.content.Context;

/** Stand-in: AppCompat's ContextThemeWrapper under a renamed name; hands on to it. */
public class ThemedContext extends androidx.appcompat.view.ContextThemeWrapper {
    public ThemedContext(Context base, int themeResId) {
        super(base, themeResId);
    }
}
