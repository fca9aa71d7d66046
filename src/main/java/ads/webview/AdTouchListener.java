/*
 * Subclasses AdsTouchListener without changes, passing owner and id straight to its constructor.
 */
package ads.webview;

import app.ads.AdsTouchListener;

/** One of the app's merged touch listeners under another name: see {@link AdsTouchListener}. */
public final class AdTouchListener extends AdsTouchListener {
    public AdTouchListener(Object owner, int id) {
        super(owner, id);
    }
}
