/*
 * Holds one row's view binding plus the adapter's callbacks and followEnabled flag.
 * SuggestionAdapter fills these when it creates the holder, and FollowClickHandler and
 * ItemClickHandler read them when a row is tapped.
 */
package suggestion2;

import androidx.recyclerview.widget.RecyclerView;

import functions.Function3;

import kotlin.Unit;

import app.search.databinding.SearchFollowItemBinding;
import app.search2.SearchAutocompleteItem;

import listener.ViewHolderClickListener;

import search.SearchItem;

public final class SuggestionViewHolder extends RecyclerView.ViewHolder {
    public final SearchFollowItemBinding binding;
    public final ViewHolderClickListener<SearchAutocompleteItem> followListener;
    public final Function3<SearchAutocompleteItem, SearchItem.UserItem, Integer, Unit> onItemClick;
    public final Function3<SearchAutocompleteItem, SearchItem.UserItem, Integer, Unit> onFollowClick;
    public final boolean followEnabled;

    public SuggestionViewHolder(
        SearchFollowItemBinding binding,
        ViewHolderClickListener<SearchAutocompleteItem> followListener,
        Function3<? super SearchAutocompleteItem, ? super SearchItem.UserItem, ? super Integer, Unit> onItemClick,
        Function3<? super SearchAutocompleteItem, ? super SearchItem.UserItem, ? super Integer, Unit> onFollowClick,
        boolean followEnabled
    ) {
        // The binding's root becomes the itemView that RecyclerView measures and recycles, so the
        // binding and holder stay paired for the holder's lifetime.
        super(binding.rootView);
        this.binding = binding;
        this.followListener = followListener;
        // The casts narrow the wildcard types to exact ones; this holds because the click handlers
        // invoke them only with SearchAutocompleteItem, UserItem and Integer arguments.
        this.onItemClick = (Function3<SearchAutocompleteItem, SearchItem.UserItem, Integer, Unit>) onItemClick;
        this.onFollowClick = (Function3<SearchAutocompleteItem, SearchItem.UserItem, Integer, Unit>) onFollowClick;
        this.followEnabled = followEnabled;
    }
}
