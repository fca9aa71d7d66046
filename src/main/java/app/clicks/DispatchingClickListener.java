/*
 * Dispatches five unrelated actions by id. Id 28 closes the block sheet after recording a
 * cancellation, and it is a different action from the same id in AdReplayClickListener. Id 5 hands
 * a UserModel to the row's listener. Id 7 opens a profile's first external link. Id 8 opens
 * edit-profile on one's own picture. Id 9 opens the live leaderboard deep link. Each case casts
 * owner and arg to its own types.
 */
package app.clicks;

import android.view.View;

import moj.feature.privacy.ui.blockuser.BlockUserAction;
import moj.feature.privacy.ui.blockuser.BlockUserBottomSheetFragment;

/** Click listener shared by several screens: {@code id} picks the action on {@code owner}. */
public final class DispatchingClickListener implements View.OnClickListener {
    private final Object owner;
    private final int id;
    private final Object arg;

    public DispatchingClickListener(Object owner, int id, Object arg) {
        this.owner = owner;
        this.id = id;
        this.arg = arg;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 28: {
                // The block sheet's cancel button: tracked, and the sheet closes.
                BlockUserBottomSheetFragment sheet = (BlockUserBottomSheetFragment) owner;
                sheet.getViewModel().handleAction(new BlockUserAction.TrackScreenEvent((String) arg, "block", "cancelled", sheet.commentId));
                sheet.dismissAllowingStateLoss();
                break;
            }
            case 5:
                // A suggested user's row under the composer's caption.
                app.search.viewholders.UserViewHolder holder = (app.search.viewholders.UserViewHolder) owner;
                // With no listener attached the tap is ignored and nothing throws.
                if (holder.listener != null) {
                    holder.listener.onUserSelected((app.user2.UserModel) arg);
                }
                break;
            case 7: {
                // The profile's link icon: the first of the user's external links.
                java.util.List<String> links = ((sharechat.library.cvo.UserEntity) arg).getExternalLinks();
                // Only the first link is opened; a null or empty list does nothing.
                if (links != null && !links.isEmpty()) {
                    ((in.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj) owner).onCtaClicked(links.get(0));
                }
                break;
            }
            case 8: {
                // The own profile's picture: edit profile, where the picture is changed.
                in.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj fragment = (in.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj) owner;
                // On someone else's profile the picture tap does nothing.
                if (fragment.getPresenter().isSelfProfile()) {
                    fragment.showCategory(new app.model.SourceReferrer("profilePicture"));
                }
                break;
            }
            case 9: {
                // The profile's rank row: the live leaderboard, for the rank's selector.
                android.content.Context context = (android.content.Context) arg;
                // The application must be a Hilt GeneratedComponentManager whose component is an
                // AppComponent; otherwise this cast throws.
                component.AppComponent app = (component.AppComponent) ((dagger.hilt.internal.GeneratedComponentManager<?>) context.getApplicationContext()).generatedComponent();
                // owner is joined as text into the referrer query parameter; for example, owner
                // "weekly" gives a link ending in "referrer=weekly".
                app.deepLinkHandlerProvider.get().handleLink(context, android.net.Uri.parse("https://calvirio.in/liveleaderboard?referrer=" + owner));
                break;
            }
            default:
                throw new IllegalStateException("No click action " + id);
        }
    }
}
