/*
 * Holds the settings for a query search row as a chainable model and gives it value semantics.
 * Each setter calls p() first, then assigns a public field of SearchQueryModelBase and returns
 * this. equals and hashCode cover item, query, both callbacks, showDelete and showSmallLogo on top
 * of the superclass result. v() supplies the same SearchItemHolder type the audio model uses.
 */
package search.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import search.SearchItem;

public final class SearchQueryEpoxyModel extends SearchQueryModelBase implements com.airbnb.epoxy.y_2<SearchItemHolder> {
    public final SearchQueryEpoxyModel setOnQueryClick(Function1<? super SearchItem.QueryItem, Unit> lambda) {
        p();
        onQueryClick = lambda;
        return this;
    }
    public final SearchQueryEpoxyModel setQuery(String query) {
        p();
        this.query = query;
        return this;
    }
    /**
     * Controls the delete icon, and also gates the small logo, because the base bind shows that
     * logo only inside its showDelete branch.
     */
    public final SearchQueryEpoxyModel setShowDelete(boolean show) {
        p();
        showDelete = show;
        return this;
    }
    /**
     * Has no visible effect unless showDelete is also true. For example, showDelete false with
     * showSmallLogo true still hides the small logo.
     */
    public final SearchQueryEpoxyModel setShowSmallLogo(boolean small) {
        p();
        showSmallLogo = small;
        return this;
    }
    public final SearchQueryEpoxyModel setOnDeleteClick(Function1<? super SearchItem.QueryItem, Unit> lambda) {
        p();
        onDeleteClick = lambda;
        return this;
    }
    public final SearchQueryEpoxyModel setItem(SearchItem.QueryItem item) {
        p();
        this.item = item;
        return this;
    }

    @Override
    public final void a(SearchItemHolder holder, int position) {
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, SearchItemHolder holder) {
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void d(com.airbnb.epoxy.p_2 controller) {
        controller.addInternal(this);
        e(controller);
    }

    /**
     * Checks identity, the exact class and super.equals, then each field with a null-safe equals.
     * Callbacks are compared with their own equals, so a callback object that doesn't override it
     * matches only itself.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchQueryEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SearchQueryModelBase that = (SearchQueryEpoxyModel) o;
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        if (query != null ? !query.equals(that.query) : that.query != null) {
            return false;
        }
        if (onQueryClick != null ? !onQueryClick.equals(that.onQueryClick) : that.onQueryClick != null) {
            return false;
        }
        if (onDeleteClick != null ? !onDeleteClick.equals(that.onDeleteClick) : that.onDeleteClick != null) {
            return false;
        }
        if (showDelete != that.showDelete) {
            return false;
        }
        return showSmallLogo == that.showSmallLogo;
    }

    /**
     * Mixes in the same six fields that equals compares, so a field added to one must be added to
     * the other.
     */
    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // four slots that always contribute zero
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // With super.hashCode() = h, result at this point is h * 923521 (31^4), wrapped to a
        // signed int.
        result = 31 * result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (query != null ? query.hashCode() : 0);
        result = 31 * result + (onQueryClick != null ? onQueryClick.hashCode() : 0);
        result = 31 * result + (onDeleteClick != null ? onDeleteClick.hashCode() : 0);
        // Each boolean adds 1 or 0. With showDelete true and showSmallLogo false, the last two
        // steps add 1 * 31 + 0 = 31 on top of the earlier value times 31^2.
        result = 31 * result + (showDelete ? 1 : 0);
        result = 31 * result + (showSmallLogo ? 1 : 0);
        return result;
    }

    /**
     * Omits both callbacks and appends super.toString() after the closing brace.
     */
    @Override
    public final String toString() {
        return "SearchQueryEpoxyModel_{item=" + item + ", query=" + query + ", showDelete=" + showDelete
                + ", showSmallLogo=" + showSmallLogo + "}" + super.toString();
    }

    @Override
    public final void m(long id) {
        super.m(id);
    }

    @Override
    public final void s(SearchItemHolder holder) {
    }

    /**
     * Returns a holder with a null binding; the base bind draws nothing until the holder's a(View)
     * has filled it.
     */
    @Override
    public final SearchItemHolder v() {
        return new SearchItemHolder();
    }
}
