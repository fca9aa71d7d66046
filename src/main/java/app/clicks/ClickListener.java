/*
 * Runs one of four actions chosen by id, each casting owner and arg to the types its case expects.
 * A wrong pairing fails with ClassCastException at click time. Id 3 keeps a NestedRadioGroup to a
 * single checked button. Id 26 records an unblock and then unblocks. Id 0 opens the Instagram
 * handle of a UserEntity. Id 7 shows the creator tools sheet.
 */
package app.clicks;

import android.view.View;
import android.widget.RadioButton;

import in.calvirio.sharechat.common.views.NestedRadioGroup;

/** Click listener shared by several screens: {@code id} picks the action on {@code owner}. */
public final class ClickListener implements View.OnClickListener {
    private final Object owner;
    private final int id;
    private final Object arg;

    public ClickListener(Object owner, int id, Object arg) {
        this.owner = owner;
        this.id = id;
        this.arg = arg;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 3: {
                // A radio button of a NestedRadioGroup: it alone is checked, its id becomes checkedId.
                NestedRadioGroup group = (NestedRadioGroup) owner;
                // The buttons are compared by reference, so exactly the clicked button (arg) ends
                // up checked and all others are cleared, even when two share a view id.
                for (Object button : group.radioButtons) {
                    ((RadioButton) button).setChecked(button == arg);
                }
                // checkedId is written after the loop and is the clicked view's id, whatever its
                // previous value.
                group.checkedId = ((View) arg).getId();
                break;
            }
            case 26: {
                // The unblock sheet's unblock button: tracked, then the user is unblocked.
                moj.feature.privacy.ui.blockuser.BlockUserBottomSheetFragment sheet = (moj.feature.privacy.ui.blockuser.BlockUserBottomSheetFragment) owner;
                sheet.getViewModel().handleAction(new moj.feature.privacy.ui.blockuser.BlockUserAction.TrackScreenEvent((String) arg, "unblock", "clicked", sheet.commentId));
                // ToggleBlock with false unblocks, while the block sheet's listener passes true
                // with the same String.
                sheet.getViewModel().handleAction(new moj.feature.privacy.ui.blockuser.BlockUserAction.ToggleBlock((String) arg, false));
                break;
            }
            case 0: {
                // The profile's Instagram handle: the user's Instagram profile.
                String igHandle = ((sharechat.library.cvo.UserEntity) arg).getIgHandle();
                // A null or empty handle does nothing, so no profile is opened for a user without
                // one.
                if (igHandle != null && !igHandle.isEmpty()) {
                    ((in.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj) owner).openInstagramProfile(igHandle);
                }
                break;
            }
            case 7: {
                // The own profile's creator hub button: the creator tools sheet, through the creator hub's navigator.
                in.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj profile = (in.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj) owner;
                // The navigator is fetched from its Lazy on each click. The sheet uses the
                // profile's child fragment manager, so it belongs to that fragment.
                profile.mGaltaNoNavigatorLazy.get().showFilterSheet(profile.getChildFragmentManager(),
                        (app.onboarding.model.CreatorToolsData) arg);
                break;
            }
            default:
                throw new IllegalStateException("No click action " + id);
        }
    }
}
