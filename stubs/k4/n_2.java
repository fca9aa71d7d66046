package k4;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

/** androidx.core's FontRequestCallback under its minified name: a = failed, b = retrieved. */
public abstract class n_2 extends FontsContractCompat.FontRequestCallback {
    public abstract void a(int reason);

    public abstract void b(Typeface typeface);

    @Override
    public void onTypefaceRetrieved(Typeface typeface) {
        b(typeface);
    }

    @Override
    public void onTypefaceRequestFailed(int reason) {
        a(reason);
    }
}
