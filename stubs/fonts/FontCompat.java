package fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/* Stand-in: androidx.core's ResourcesCompat.getFont under a renamed name; hands on to it. */
public final class FontCompat {
    private FontCompat() {
    }

    public static Typeface getFont(int fontRes, Context context) {
        return ResourcesCompat.getFont(context, fontRes);
    }
}
