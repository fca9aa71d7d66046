package k4;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;

/** androidx.core's FontRequestWorker under its minified name; hands on to FontsContractCompat. */
public final class k_2 {
    private k_2() {
    }

    /** requestFontAsync: fetches the font on the handler's thread and answers the callback there. */
    public static void b(Context context, f_2 request, int style, p_2 executor, c_2 callback) {
        // style is dropped here; FontRequestWorker fetches the style it is given.
        FontsContractCompat.requestFont(context, request.request, callback.callback, executor.handler);
    }
}
