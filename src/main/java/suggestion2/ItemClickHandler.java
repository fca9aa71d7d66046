/*
 * Whole-row click handler that SuggestionAdapter attaches to each row's root view. It reports the
 * holder's adapter position and the bound item to the holder's followListener, and does nothing
 * when that listener is null.
 */
package suggestion2;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.search2.SearchAutocompleteItem;

import kotlin.Unit;

import listener.ViewHolderClickListener;

public final class ItemClickHandler extends Lambda implements Function1 {
    public final SuggestionViewHolder holder;
    public final SearchAutocompleteItem item;

    public ItemClickHandler(SuggestionViewHolder suggestionViewHolder, SearchAutocompleteItem searchAutocompleteItem) {
        super(1);
        this.holder = suggestionViewHolder;
        this.item = searchAutocompleteItem;
    }

    @Override
    public final Object invoke(Object p0) {
        Intrinsics.checkNotNullParameter((View) p0, "it");
        // Despite its name, this listener receives row clicks; follow-button clicks go through
        // FollowClickHandler instead.
        ViewHolderClickListener<SearchAutocompleteItem> listener = this.holder.followListener;
        if (listener != null) {
            listener.onItemClicked(this.holder.getAdapterPosition(), this.item);
        }
        return Unit.INSTANCE;
    }
}
