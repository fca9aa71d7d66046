/*
 * Concrete guide chip model over GuideModelBase. It reports the selected state and creates a fresh
 * GuideViewHolder from v. Its equals, hashCode and toString cover title, selected state, click
 * callback and variant on top of the superclass state. Registration with a controller goes through
 * d, which adds the model before calling e.
 */
package search.epoxy;

public final class GuideEpoxyModel extends search.epoxy.GuideModelBase
        implements com.airbnb.epoxy.y_2<GuideModelBase.GuideViewHolder> {
    public GuideEpoxyModel() {
    }

    @Override
    public boolean isSelected() {
        // Returns the inherited selected field; equals and hashCode read it through this method
        // rather than the field.
        return selected;
    }

    public void a(GuideModelBase.GuideViewHolder o, int i) {
        t(i, "The model was changed between being added to the controller and being bound.");
    }

    public void b(int i, GuideModelBase.GuideViewHolder o) {
        t(i, "The model was changed during the bind call.");
    }

    public void d(com.airbnb.epoxy.p_2 controller) {
        controller.addInternal(this);
        e(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GuideEpoxyModel)) return false;
        // Superclass state must match before any field here is compared, and a null title,
        // callback or variant matches only another null.
        if (!super.equals(o)) return false;
        GuideEpoxyModel that = (GuideEpoxyModel) o;
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (isSelected() != that.isSelected()) {
            return false;
        }
        if (onSearchGuideClick != null ? !onSearchGuideClick.equals(that.onSearchGuideClick) : that.onSearchGuideClick != null) {
            return false;
        }
        if (resultGuideVariant != null ? !resultGuideVariant.equals(that.resultGuideVariant) : that.resultGuideVariant != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // four empty slots, each hashed as zero
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        // Fields mix in the same order equals checks them, so equal models hash alike. For
        // example, a super hash of 1 is already 923521 (31^4) at this point, and int overflow
        // simply wraps.
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (isSelected() ? 1 : 0);
        result = 31 * result + (onSearchGuideClick != null ? onSearchGuideClick.hashCode() : 0);
        result = 31 * result + (resultGuideVariant != null ? resultGuideVariant.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The click callback is left out of this text even though equals compares it.
        return "SearchResultGuideEpoxyModel_{"
                + "title=" + title
                + ", isSelected=" + isSelected()
                + ", resultGuideVariant=" + resultGuideVariant
                + "}"
                + super.toString();
    }

    @Override
    public void m(long id) {
        super.m(id);
    }

    @Override
    public void s(GuideModelBase.GuideViewHolder holder) {
    }

    @Override
    public com.airbnb.epoxy.s_2 v() {
        return new GuideViewHolder();
    }

    @Override
    public void s(com.airbnb.epoxy.s_2 holder) {
    }
}
