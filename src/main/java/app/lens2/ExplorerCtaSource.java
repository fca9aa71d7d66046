/*
 * Pairs a lens id with the Android Context needed to act on it; both are kept as passed.
 */
package app.lens2;

import android.content.Context;

/** The lens explorer's call to action for a lens. */
public final class ExplorerCtaSource {
    public final LensId lensId;
    public final Context context;

    public ExplorerCtaSource(LensId lensId, Context context) {
        this.lensId = lensId;
        this.context = context;
    }
}
