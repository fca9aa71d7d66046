/*
 * Holds the settings for an audio search row as a chainable model and gives it the value semantics
 * used to compare models. Each setter calls p() first, then assigns a public field of
 * SearchAudioModelBase and returns this, so calls can be chained in any order. equals and hashCode
 * both cover item, name, the two callbacks and showDelete on top of the superclass result. v()
 * creates the SearchItemHolder whose binding the base class later fills in.
 */
package search.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import search.SearchItem;

public final class SearchAudioEpoxyModel extends SearchAudioModelBase implements com.airbnb.epoxy.y_2<SearchItemHolder> {
    /**
     * Stores the callback that receives the bound item when the row is tapped. A null callback is
     * accepted, and the base bind then makes taps do nothing.
     */
    public final SearchAudioEpoxyModel setOnItemClick(Function1<? super SearchItem.AudioItem, Unit> action) {
        p();
        onItemClick = action;
        return this;
    }
    /**
     * The stored name keeps any surrounding whitespace. Trimming happens only when it is
     * displayed, so equals compares the untrimmed text.
     */
    public final SearchAudioEpoxyModel setName(String name) {
        p();
        this.name = name;
        return this;
    }
    public final SearchAudioEpoxyModel setShowDelete(boolean showDelete) {
        p();
        this.showDelete = showDelete;
        return this;
    }
    public final SearchAudioEpoxyModel setOnDeleteClick(Function1<? super SearchItem.AudioItem, Unit> lambda) {
        p();
        onDeleteClick = lambda;
        return this;
    }
    public final SearchAudioEpoxyModel setItem(SearchItem.AudioItem item) {
        p();
        this.item = item;
        return this;
    }

    /**
     * Uses only the position and a fixed message; the holder argument is not read here.
     */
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
     * Checks identity, then the exact class, then super.equals, then each field with a null-safe
     * equals. Callbacks are compared with their own equals, so a callback object that doesn't
     * override it matches only itself. Two models built with fresh lambdas therefore differ.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchAudioEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SearchAudioModelBase that = (SearchAudioEpoxyModel) o;
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (onItemClick != null ? !onItemClick.equals(that.onItemClick) : that.onItemClick != null) {
            return false;
        }
        if (onDeleteClick != null ? !onDeleteClick.equals(that.onDeleteClick) : that.onDeleteClick != null) {
            return false;
        }
        return showDelete == that.showDelete;
    }

    /**
     * Must stay in step with equals: every field compared there is mixed in here, so a new field
     * has to be added to both.
     */
    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // four slots that always contribute zero
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // After the four zero steps, result is super.hashCode() times 31^4 = 923521, wrapping on
        // int overflow. For example, a super result of 1 gives 923521 before item is mixed in.
        result = 31 * result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (onItemClick != null ? onItemClick.hashCode() : 0);
        result = 31 * result + (onDeleteClick != null ? onDeleteClick.hashCode() : 0);
        // Adds 1 when showDelete is true and 0 when it is false, as the final step.
        result = 31 * result + (showDelete ? 1 : 0);
        return result;
    }

    /**
     * Leaves out both callbacks and appends super.toString() after the closing brace.
     */
    @Override
    public final String toString() {
        return "SearchAudioEpoxyModel_{item=" + item + ", name=" + name + ", showDelete=" + showDelete + "}"
                + super.toString();
    }

    @Override
    public final void m(long id) {
        super.m(id);
    }

    @Override
    public final void s(SearchItemHolder holder) {
    }

    /**
     * Returns a holder whose binding is still null. The base bind draws nothing until the holder's
     * a(View) has set that binding.
     */
    @Override
    public final SearchItemHolder v() {
        return new SearchItemHolder();
    }
}
