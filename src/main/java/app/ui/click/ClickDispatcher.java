/*
 * One listener class serves several rows. The id chosen at construction picks the branch, and
 * owner is cast to that row's type, so owner and id must match or the cast fails. The link is read
 * only by the live-stream branch, and an id without a branch does nothing.
 */
package app.ui.click;

import android.view.View;

import kotlin.jvm.functions.Function2;

import search.epoxy.LiveStreamEpoxyModel;

/**
 * The click listeners of several rows that carry a link, told apart by their id: 28 is a
 * live-stream search row, which hands its item and the stream's link to the row's onClick; 10 and 15
 * are the profile's wallet icon and info line.
 */
public final class ClickDispatcher implements View.OnClickListener {
    private final Object owner;
    private final int id;
    private final String link;

    public ClickDispatcher(Object owner, int id, String link) {
        this.owner = owner;
        this.id = id;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        if (id == 10) {
            // The own profile's wallet icon: the wallet page.
            android.content.Context context = view.getContext();
            navigation2.NavigationUtils.Companion.openRnScreen(context, null, "Profile Page Balance", "wallet", "/wallet/cheers", "Wallet");
            return;
        }
        if (id == 15) {
            // The profile's info line: the bio opens in full, or folds back to three lines.
            android.widget.TextView bio = ((app.ui.binding2.UserProfileBinding) owner).getTvUserBio();
            // Only a max of exactly 3 expands; any other value folds to 3.
            bio.setMaxLines(bio.getMaxLines() == 3 ? Integer.MAX_VALUE : 3);
            return;
        }
        if (id == 28) {
            LiveStreamEpoxyModel row = (LiveStreamEpoxyModel) owner;
            Function2<? super search.SearchItem.LiveStreamItem, ? super String, ?> onClick = row.onClick;
            // A row without an onClick ignores the tap.
            if (onClick != null) {
                onClick.invoke(row.item, link);
            }
        }
    }
}
