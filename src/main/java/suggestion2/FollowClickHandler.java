/*
 * Click handler for a suggestion row's follow button. It turns the row into a minimal UserModel
 * and routes it to one of the holder's two callbacks, based on the follow state chosen at bind
 * time. That state is captured rather than re-read, so a click reports the button state as it was
 * last bound.
 */
package suggestion2;

import android.view.View;

import kotlin.jvm.functions.Function1;
import functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.search2.SearchAutocompleteItem;
import app.ui.dialog.FollowButton;
import app.user2.UserModel;

import sharechat.library.cvo.UserEntity;

import kotlin.Unit;

import search.SearchComponentType;
import search.SearchItem;

public final class FollowClickHandler extends Lambda implements Function1 {
    public final String userName;
    public final SearchAutocompleteItem item;
    public final FollowButton.FollowState2 followState;
    public final SuggestionViewHolder holder;

    public FollowClickHandler(
        String userName,
        SearchAutocompleteItem searchAutocompleteItem,
        FollowButton.FollowState2 followState,
        SuggestionViewHolder holder
    ) {
        super(1);
        this.userName = userName;
        this.item = searchAutocompleteItem;
        this.followState = followState;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object p0) {
        Intrinsics.checkNotNullParameter((View) p0, "it");
        // The adapter passes the item's id here, so the UserEntity's first field is that id
        // despite the field's name.
        String str = userName;
        Integer followedByMe = item.getFollowedByMe();
        // Only the first field and the followed flag carry row data. followed is true only when
        // followedByMe is exactly 1: 1 gives true, while 0 or null give false.
        UserModel userModel = new UserModel(
                new UserEntity(
                        str, null, null, null, null, null, null, 0L, 0L, 0L,
                        followedByMe != null && followedByMe.intValue() == 1,
                        false, null, false, null, null, null, 0L, false, 0L, null, null, null, null, 0L, 0L, false,
                        false, null, null, null, false, false, null, null, null, null, null, null, 0L, false, 0L, 0L,
                        null, null, null, false, null, null, false, null, null, null,
                        false, null, null, false, null, null, null, false, false, false, false, false, false,
                        null, null, null,
                        -1026, -1, 31, null
                ),
                null, null, 0L, false, false, false, null, null, null, false, false, null, null,
                -2, 7
        );
        // Only Message2, which means followed with followEnabled on, goes to onItemClick.
        // Unfollowed and Followed go to onFollowClick. A null callback means nothing is sent.
        if (!Intrinsics.areEqual(followState, FollowButton.FollowState2.Message2.instance)) {
            // Each callback gets the item, a UserItem tagged AUTOCOMPLETE, and the holder's
            // adapter position. That position is RecyclerView.NO_POSITION when the holder's
            // position is not known.
            Function3<SearchAutocompleteItem, SearchItem.UserItem, Integer, Unit> fn = holder.onFollowClick;
            if (fn != null) {
                fn.invoke(item, new SearchItem.UserItem(userModel, SearchComponentType.AUTOCOMPLETE), holder.getAdapterPosition());
            }
        } else {
            Function3<SearchAutocompleteItem, SearchItem.UserItem, Integer, Unit> fn2 = holder.onItemClick;
            if (fn2 != null) {
                fn2.invoke(item, new SearchItem.UserItem(userModel, SearchComponentType.AUTOCOMPLETE), holder.getAdapterPosition());
            }
        }
        return Unit.INSTANCE;
    }
}
