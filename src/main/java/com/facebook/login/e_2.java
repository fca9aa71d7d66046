/*
 * Dispatches two clicks through one listener class, chosen by the id given at construction: the
 * report-submitted sheet's block button and the profile's creator badge. The owner is cast for
 * each id, so a mismatched owner or an unknown id fails only on click.
 */
package com.facebook.login;

import android.view.View;

import app.model.SourceReferrer;
import in.calvirio.sharechat.moj.reportDialog.ReportSubmittedBottomSheet;
import moj.feature.privacy.ui.blockuser.BlockUserBottomSheetFragment;

/**
 * The app's click listeners that R8 merged into a class of the Facebook SDK's package: each id is
 * one listener of its owner.
 */
public final class e_2 implements View.OnClickListener {
    public final Object owner;
    public final int id;

    public e_2(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (this.id) {
            case 16: {
                // The report-submitted sheet's block button: the block sheet for the post's author takes its place.
                ReportSubmittedBottomSheet sheet = (ReportSubmittedBottomSheet) this.owner;
                String userId = sheet.getUserId();
                // Without a user id no block sheet is shown, but the report sheet is still
                // dismissed below.
                if (userId != null) {
                    // The parent manager is used because a sheet's own child fragments go with it
                    // when it is dismissed. A blocked user gets the "unblock" action and an
                    // unblocked one gets "block", and a missing handle is shown as an empty
                    // string.
                    BlockUserBottomSheetFragment.Launcher.show(sheet.getParentFragmentManager(), userId, sheet.getBlockStatus(),
                            sheet.getHandleName() != null ? sheet.getHandleName() : "", sheet.getUserBlockExtras(),
                            new SourceReferrer(sheet.getCurrentScreenName(), null), sheet.getBlockStatus() ? "unblock" : "block", null);
                }
                sheet.dismiss();
                return;
            }
            case 15: {
                // The profile's creator badge: its badges' call to action, or the sheet listing them.
                in.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj fragment = (in.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj) this.owner;
                sharechat.library.cvo.UserEntity user = fragment.getPresenter().getUserEntity();
                // The badge sheet opens only when the user, its badge details and their badge list
                // are all present; otherwise the click does nothing.
                if (user != null && user.getCreatorBadgeDetails() != null && user.getCreatorBadgeDetails().getBadgesV2() != null) {
                    fragment.onBadgeClicked(user.getCreatorBadgeDetails().getBadgesV2());
                }
                return;
            }
            default:
                throw new IllegalStateException("No click listener " + this.id);
        }
    }
}
