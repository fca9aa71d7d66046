/*
 * Maps two ids to sheet actions. For id 19 the block sheet records an "unblock" cancellation with
 * arg as its String and then closes itself. For id 23 the gift dialog moves to its leaderboard,
 * and arg is ignored. The two-argument constructor leaves arg null, which only suits id 23 or
 * actions that accept a null String.
 */
package app.clicks;

import android.view.View;

import moj.feature.privacy.ui.blockuser.BlockUserAction;
import moj.feature.privacy.ui.blockuser.BlockUserBottomSheetFragment;
import moj.feature.virtualgifting.ui.SVGDialogFragment;

/** Click listener shared by several screens: {@code id} picks the action on {@code owner}. */
public final class ClickDispatcher implements View.OnClickListener {
    private final Object owner;
    private final int id;
    private final Object arg;

    public ClickDispatcher(Object owner, int id, Object arg) {
        this.owner = owner;
        this.id = id;
        this.arg = arg;
    }

    public ClickDispatcher(Object owner, int id) {
        // Delegates with a null arg, so onClick must not need one.
        this(owner, id, null);
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 19: {
                // The unblock sheet's cancel button: tracked, and the sheet closes.
                BlockUserBottomSheetFragment sheet = (BlockUserBottomSheetFragment) owner;
                sheet.getViewModel().handleAction(new BlockUserAction.TrackScreenEvent((String) arg, "unblock", "cancelled", sheet.commentId));
                // dismissAllowingStateLoss closes the sheet even after its state was saved, where
                // a plain dismiss would throw.
                sheet.dismissAllowingStateLoss();
                break;
            }
            case 23:
                // A tap on the gift tray while its chat prompt shows moves on to the leaderboard.
                ((SVGDialogFragment) owner).onLeaderboardClick();
                break;
            default:
                // Ids are read only inside this class, so the same number means different things
                // in the other listeners.
                throw new IllegalStateException("No click action " + id);
        }
    }
}
