/*
 * Concrete pill model over PillModelBase: v creates a new SearchPillHolder, and d adds the model
 * to the controller before calling e. equals and hashCode compare item, name, both click callbacks
 * and showDelete on top of the superclass state.
 */
package search.epoxy;

public final class TagPillEpoxyModel extends search.epoxy.PillModelBase
        implements com.airbnb.epoxy.y_2<SearchPillHolder> {
    public TagPillEpoxyModel() {
    }

    public void a(SearchPillHolder o, int i) {
        // a and b both pass i to t and differ only in the message.
        t(i, "The model was changed between being added to the controller and being bound.");
    }

    public void b(int i, SearchPillHolder o) {
        t(i, "The model was changed during the bind call.");
    }

    public void d(com.airbnb.epoxy.p_2 controller) {
        controller.addInternal(this);
        e(controller);
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TagPillEpoxyModel)) return false;
        if (!super.equals(o)) return false;
        TagPillEpoxyModel that = (TagPillEpoxyModel) o;
        // Every reference field treats two nulls as equal. With PillModelBase's defaults, item and
        // name start non-null, so null arises only from direct assignment.
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (onSelectClick != null ? !onSelectClick.equals(that.onSelectClick) : that.onSelectClick != null) {
            return false;
        }
        if (onDeleteClick != null ? !onDeleteClick.equals(that.onDeleteClick) : that.onDeleteClick != null) {
            return false;
        }
        if (showDelete != that.showDelete) {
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
        // Fields mix in the same order equals checks them, so a field added to equals must be
        // added here too to keep equal models hashing alike.
        result = 31 * result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (onSelectClick != null ? onSelectClick.hashCode() : 0);
        result = 31 * result + (onDeleteClick != null ? onDeleteClick.hashCode() : 0);
        result = 31 * result + (showDelete ? 1 : 0);
        return result;
    }

    public String toString() {
        // The click callbacks are omitted from this text even though equals compares them.
        return "TagPillEpoxyModel_{"
                + "item=" + item
                + ", name=" + name
                + ", showDelete=" + showDelete
                + "}"
                + super.toString();
    }

    public void m(long id) {
        super.m(id);
    }

    public void s(SearchPillHolder holder) {
    }

    public com.airbnb.epoxy.s_2 v() {
        return new SearchPillHolder();
    }

    public void s(com.airbnb.epoxy.s_2 holder) {
    }
}
