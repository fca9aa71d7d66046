/*
 * Concrete tag row model over TagModelBase. Chainable setters update the inherited fields and
 * return this, each calling p before it writes, and v supplies a new SearchItemHolder. equals and
 * hashCode cover every field TagModelBase declares, callbacks included, so two models match only
 * when all of them do. toString prints the same fields minus the two callbacks.
 */
package search.epoxy;

import kotlin.jvm.internal.Intrinsics;
import search.SearchItem;

public final class TagEpoxyModel extends search.epoxy.TagModelBase
        implements com.airbnb.epoxy.y_2<SearchItemHolder> {
    /**
     * The constructor keeps the defaults from TagModelBase. tagImageUrl, grayBg and fmiVariant
     * have no setter here and are assigned through the public fields.
     */
    public TagEpoxyModel() {
    }

    public final TagEpoxyModel setOnTagClick(TagClickListener onTagClick) {
        // Every setter calls p before writing its field and returns this, so calls chain, e.g.
        // setName("x").setShowDelete(true).
        p();
        this.onTagClick = onTagClick;
        return this;
    }

    public final TagEpoxyModel setMinimalUi(boolean minimalUi) {
        p();
        this.minimalUi = minimalUi;
        return this;
    }

    public final TagEpoxyModel setName(String name) {
        p();
        // Null is rejected here and in setItem, while the other reference setters accept null. A
        // null playCountString makes the bind format playCount instead.
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
        return this;
    }

    public final TagEpoxyModel setPlayCount(long playCount) {
        p();
        this.playCount = playCount;
        return this;
    }

    public final TagEpoxyModel setPlayCountString(String playCountString) {
        p();
        this.playCountString = playCountString;
        return this;
    }

    public final TagEpoxyModel setShowDelete(boolean showDelete) {
        p();
        this.showDelete = showDelete;
        return this;
    }

    public final TagEpoxyModel setShowSmallLogo(boolean showSmallLogo) {
        p();
        this.showSmallLogo = showSmallLogo;
        return this;
    }

    /**
     * The given StreamEndAction is stored as the delete callback, which the bind invokes with item
     * when the delete icon is tapped.
     */
    public final TagEpoxyModel setOnDeleteClick(final StreamEndAction streamEndAction) {
        p();
        this.onDeleteClick = streamEndAction;
        return this;
    }

    public final TagEpoxyModel setItem(SearchItem.TagItem item) {
        p();
        Intrinsics.checkNotNullParameter(item, "<set-?>");
        this.item = item;
        return this;
    }

    public void a(SearchItemHolder o, int i) {
        t(i, "The model was changed between being added to the controller and being bound.");
    }

    public void b(int i, SearchItemHolder o) {
        t(i, "The model was changed during the bind call.");
    }

    public void d(com.airbnb.epoxy.p_2 controller) {
        controller.addInternal(this);
        e(controller);
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TagEpoxyModel)) return false;
        if (!super.equals(o)) return false;
        TagEpoxyModel that = (TagEpoxyModel) o;
        // areEqual is a null-safe equals, so two null items match. The remaining reference fields
        // apply the same null-matches-null rule written out.
        if (!Intrinsics.areEqual(item, that.item)) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        // playCount is compared numerically and playCountString separately, so the same count
        // shown with different text makes the models unequal.
        if (playCount != that.playCount) {
            return false;
        }
        if (playCountString != null ? !playCountString.equals(that.playCountString) : that.playCountString != null) {
            return false;
        }
        if (tagImageUrl != null ? !tagImageUrl.equals(that.tagImageUrl) : that.tagImageUrl != null) {
            return false;
        }
        if (onTagClick != null ? !onTagClick.equals(that.onTagClick) : that.onTagClick != null) {
            return false;
        }
        if (onDeleteClick != null ? !onDeleteClick.equals(that.onDeleteClick) : that.onDeleteClick != null) {
            return false;
        }
        if (grayBg != that.grayBg) {
            return false;
        }
        if (showDelete != that.showDelete) {
            return false;
        }
        if (fmiVariant != null ? !fmiVariant.equals(that.fmiVariant) : that.fmiVariant != null) {
            return false;
        }
        if (minimalUi != that.minimalUi) {
            return false;
        }
        if (showSmallLogo != that.showSmallLogo) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // four empty slots, each hashed as zero
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        // Each field mixes in the order equals checks it, so equal models produce equal hashes; a
        // field added to equals must be added here too.
        result = 31 * result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        // Folds the long into an int by XOR of its two halves. For example, playCount 4294967296
        // (2^32) has upper half 1 and lower half 0, so it contributes 1.
        result = 31 * result + (int) (playCount ^ (playCount >>> 32));
        result = 31 * result + (playCountString != null ? playCountString.hashCode() : 0);
        result = 31 * result + (tagImageUrl != null ? tagImageUrl.hashCode() : 0);
        result = 31 * result + (onTagClick != null ? onTagClick.hashCode() : 0);
        result = 31 * result + (onDeleteClick != null ? onDeleteClick.hashCode() : 0);
        result = 31 * result + (grayBg ? 1 : 0);
        result = 31 * result + (showDelete ? 1 : 0);
        result = 31 * result + (fmiVariant != null ? fmiVariant.hashCode() : 0);
        result = 31 * result + (minimalUi ? 1 : 0);
        result = 31 * result + (showSmallLogo ? 1 : 0);
        return result;
    }

    public String toString() {
        // The two click callbacks are left out of this text though they take part in equals.
        return "TagEpoxyModel_{"
                + "item=" + item
                + ", name=" + name
                + ", playCount=" + playCount
                + ", playCountString=" + playCountString
                + ", tagImageUrl=" + tagImageUrl
                + ", grayBg=" + grayBg
                + ", showDelete=" + showDelete
                + ", fmiVariant=" + fmiVariant
                + ", minimalUi=" + minimalUi
                + ", showSmallLogo=" + showSmallLogo
                + "}"
                + super.toString();
    }

    public void m(long id) {
        super.m(id);
    }

    public void s(SearchItemHolder holder) {
    }

    public com.airbnb.epoxy.s_2 v() {
        return new SearchItemHolder();
    }

    public void s(com.airbnb.epoxy.s_2 holder) {
    }
}
