/*
 * Adds nothing to AdsTouchListener; its owner and id go straight to the parent constructor.
 */
package app.profile;

import app.ads.AdsTouchListener;

/** One of the app's merged touch listeners under another name: see {@link AdsTouchListener}. */
public final class TouchListener extends AdsTouchListener {
    public TouchListener(Object owner, int id) {
        super(owner, id);
    }
}
