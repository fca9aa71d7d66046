/*
 * Routes a view click to an owner object chosen by a numeric id. The listener is built with an
 * owner and an id, and on a click it casts the owner to the type that id needs.
 */
package com.facebook.internal;

import android.view.View;

import in.calvirio.sharechat.moj.post.actiondialog.PostActionsDialogFragment;

/** Click listeners of the app's fragments that R8 merged into one class: each id is one listener of its owner. */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object owner;
    public final int id;

    public FragmentClickListener(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        // Only id 20 is handled. Any other id throws IllegalStateException at click time, not at
        // construction, and an owner of the wrong type throws ClassCastException.
        switch (this.id) {
            case 20:
                // The post action sheet's cross closes it.
                ((PostActionsDialogFragment) this.owner).dismissSheet();
                return;
            default:
                throw new IllegalStateException("No click listener " + this.id);
        }
    }
}
