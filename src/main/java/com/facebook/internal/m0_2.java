/*
 * Dispatches clicks for several screens through one listener class. The id given at construction
 * picks the action, and owner is cast to the screen type that id expects. A mismatched owner
 * throws ClassCastException and an unknown id throws IllegalStateException, both only when the
 * view is clicked.
 */
package com.facebook.internal;

import android.view.View;

import in.calvirio.sharechat.embed.EmbedBottomSheet;

/**
 * The app's click listeners that R8 merged into a class of the Facebook SDK's package: each id is
 * one listener of its owner.
 */
public final class m0_2 implements View.OnClickListener {
    public final Object owner;
    public final int id;

    public m0_2(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (this.id) {
            case 12:
                // The embed sheet's cancel button; its dismiss tracks the cancel.
                ((EmbedBottomSheet) this.owner).dismiss();
                return;
            case 17:
                // The creator tools screen's toolbar back button.
                ((in.calvirio.sharechat.home.profilemoj.settings.CreatorToolsActivity) this.owner).finish();
                return;
            case 15: {
                // The profile's menu icon: on one's own profile its settings, on another's the profile's
                // sheet, with its report and block options.
                in.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj fragment = (in.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj) this.owner;
                sharechat.library.cvo.UserEntity user = fragment.getPresenter().getUserEntity();
                // Ignores the click while the profile's user or its id is not loaded, or while the
                // fragment has no context, because the settings action below is invoked with that
                // context.
                if (user == null || user.getUserId() == null || fragment.getContext() == null) {
                    return;
                }
                // Example: when the presenter reports the viewer's own profile, the settings
                // action runs for the user id. For anyone else, showCover is called with that same
                // id.
                if (fragment.getPresenter().isOwnProfile()) {
                    new in.calvirio.sharechat.home.profilemoj.OpenProfileSettingsAction(user.getUserId(), null, null, fragment).invoke(fragment.getContext());
                } else {
                    fragment.showCover(user.getUserId());
                }
                return;
            }
            case 23:
                // The edit-profile screen's back button: as the back key, it saves valid changes.
                ((in.calvirio.sharechat.settings.accounts.MojEditProfileActivity) this.owner).onBackPressed();
                return;
            default:
                throw new IllegalStateException("No click listener " + this.id);
        }
    }
}
