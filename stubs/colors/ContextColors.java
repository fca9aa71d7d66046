package colors;

import android.content.Context;

/* Stand-in: androidx.core's ContextCompat.getColor under a renamed name; the same as b4.a_2. */
public final class ContextColors {
    private ContextColors() {
    }

    public static int getColor(Context context, int colorRes) {
        return b4.a_2.b(context, colorRes);
    }
}
