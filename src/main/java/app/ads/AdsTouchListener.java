/*
 * Routes a touch to its owner by the id fixed at construction: ids 0 and 1 cast the owner to the
 * edit-profile activity and tell its presenter that a field was touched. The id and owner must
 * agree, because a wrong owner fails the cast and an unknown id throws.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import in.calvirio.sharechat.settings.accounts.MojEditProfileActivity;

/**
 * The app's touch listeners that R8 merged into one class: each id is one listener of its owner. The edit-profile
 * fields' listeners (ids 0 and 1, also under the names {@link app.profile.TouchListener} and
 * {@link ads.webview.AdTouchListener}) take off the highlight the screen opened with.
 */
public class AdsTouchListener implements View.OnTouchListener {
    public final Object owner;
    public final int id;

    public AdsTouchListener(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (this.id) {
            case 0:
            case 1:
                ((MojEditProfileActivity) this.owner).getPresenter().onFieldTouched();
                // Returning false leaves the event unconsumed, so the field still handles the
                // touch itself, such as focus and cursor placement.
                return false;
            default:
                throw new IllegalStateException("No touch listener " + this.id);
        }
    }
}
