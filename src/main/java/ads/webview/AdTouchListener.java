package ads.webview;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import in.calvirio.sharechat.settings.accounts.MojEditProfileActivity;

/** The app's touch listeners that R8 merged into one class: each id is one listener of its owner. */
public final class AdTouchListener implements View.OnTouchListener {
    public final Object owner;
    public final int id;

    public AdTouchListener(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (this.id) {
            case 1:
                // A touch on the edit-profile bio field takes off the highlight the screen opened with.
                ((MojEditProfileActivity) this.owner).getPresenter().onFieldTouched();
                return false;
            default:
                throw new IllegalStateException("No touch listener " + this.id);
        }
    }
}
