/*
 * Gives the query pill model its equality, hashing, string form and holder creation; its state
 * lives in the public fields of SearchQueryPillModelBase. Unlike the other two models it defines
 * no setters. equals and hashCode cover item, query, both callbacks and showDelete on top of the
 * superclass result. v() creates the SearchPillHolder whose binding the base class reads.
 */
package search.epoxy;

public final class SearchQueryPillEpoxyModel extends SearchQueryPillModelBase implements com.airbnb.epoxy.y_2<SearchPillHolder> {
    @Override
    public final void a(SearchPillHolder holder, int position) {
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, SearchPillHolder holder) {
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void d(com.airbnb.epoxy.p_2 controller) {
        controller.addInternal(this);
        e(controller);
    }

    /**
     * Checks identity, the exact class and super.equals, then each field with a null-safe equals.
     * A callback object that doesn't override equals matches only itself.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchQueryPillEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SearchQueryPillModelBase that = (SearchQueryPillEpoxyModel) o;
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
        return showDelete == that.showDelete;
    }

    /**
     * Must mix in exactly the fields equals compares. After the four zero steps, result is
     * super.hashCode() times 923521, wrapped to a signed int.
     */
    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // four slots that always contribute zero
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (query != null ? query.hashCode() : 0);
        result = 31 * result + (onQueryClick != null ? onQueryClick.hashCode() : 0);
        result = 31 * result + (onDeleteClick != null ? onDeleteClick.hashCode() : 0);
        // Adds 1 for a visible delete icon and 0 otherwise, as the final step.
        result = 31 * result + (showDelete ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Leaves out both callbacks and appends super.toString() after the closing brace.
        return "SearchQueryPillEpoxyModel_{item=" + item + ", query=" + query + ", showDelete=" + showDelete + "}"
                + super.toString();
    }

    @Override
    public final void m(long id) {
        super.m(id);
    }

    @Override
    public final void s(SearchPillHolder holder) {
    }

    /**
     * Returns a pill holder with a null binding; the pill bind skips it until the holder's a(View)
     * has set that binding.
     */
    @Override
    public final SearchPillHolder v() {
        return new SearchPillHolder();
    }
}
