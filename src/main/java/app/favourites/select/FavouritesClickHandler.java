/*
 * A shared View.OnClickListener keyed by an int kind. The type of target depends on kind, and
 * target is cast only inside the branch for its kind.
 */
package app.favourites.select;

import android.view.View;

import search.epoxy.PostEpoxyModel;

/** One click listener for several views, told apart by [kind]: 13 is a post row of the search results. */
public final class FavouritesClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FavouritesClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 13) {
            PostEpoxyModel model = (PostEpoxyModel) target;
            if (model.onClick != null) {
                // A post row without an onClick ignores the click, and every kind other than 13
                // does nothing.
                model.onClick.invoke(model.item);
            }
        }
    }
}
