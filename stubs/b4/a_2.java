package b4;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Stand-in: androidx ContextCompat under a minified name; hands on to the real one. */
public final class a_2 {
    private a_2() {
    }

    /** getColor */
    public static int b(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
