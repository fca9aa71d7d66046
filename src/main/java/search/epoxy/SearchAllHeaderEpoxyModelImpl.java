/*
 * Concrete header model: value equality and hashing over title, titleRes, grayBg, searchMoreRes,
 * showTopPadding and onMoreClick, plus a toString, holder creation and the a, b and d methods.
 * Object fields are compared with null-aware equals and primitive ones with !=. v returns a
 * SearchAllHeaderHolder whose views field bindView fills before the parent's g reads it.
 */
package search.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;

import unnamed.TextBuilderKt;

public final class SearchAllHeaderEpoxyModelImpl
    extends SearchAllHeaderEpoxyModel
    implements com.airbnb.epoxy.y_2<SearchAllHeaderEpoxyModel.SearchAllHeaderHolder> {


  /**
   * Passes the index and a message to t; the cast holder is not used.
   */
  @Override
  public final void a(SearchAllHeaderEpoxyModel.SearchAllHeaderHolder obj, int index) {
    SearchAllHeaderEpoxyModel.SearchAllHeaderHolder holder = (SearchAllHeaderEpoxyModel.SearchAllHeaderHolder) obj;
    t(index, "The model was changed between being added to the controller and being bound.");
  }

  /**
   * As a, but with the message about a change during the bind call.
   */
  @Override
  public final void b(int index, SearchAllHeaderEpoxyModel.SearchAllHeaderHolder obj) {
    SearchAllHeaderEpoxyModel.SearchAllHeaderHolder holder = (SearchAllHeaderEpoxyModel.SearchAllHeaderHolder) obj;
    t(index, "The model was changed during the bind call.");
  }

  /**
   * Adds the model with add, then passes the controller to e.
   */
  @Override
  public final void d(EpoxyController epoxyController) {
    epoxyController.add(this);
    e(epoxyController);
  }

  /**
   * A null title equals only a null title. titleRes and searchMoreRes must match exactly, so -1
   * and a real ID differ.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SearchAllHeaderEpoxyModelImpl)) return false;
    if (!super.equals(o)) return false;
    SearchAllHeaderEpoxyModelImpl other = (SearchAllHeaderEpoxyModelImpl) o;
    String thisTitle = this.title;
    String otherTitle = other.title;
    if (thisTitle == null ? otherTitle != null : !thisTitle.equals(otherTitle)) {
      return false;
    }
    if (this.titleRes != other.titleRes) {
      return false;
    }
    if (this.grayBg != other.grayBg) {
      return false;
    }
    if (this.searchMoreRes != other.searchMoreRes) {
      return false;
    }
    if (this.showTopPadding != other.showTopPadding) {
      return false;
    }
    ev0.a_2<kotlin.Unit> thisOnMoreClick = this.onMoreClick;
    ev0.a_2<kotlin.Unit> otherOnMoreClick = other.onMoreClick;
    if (thisOnMoreClick == null ? otherOnMoreClick != null
        : !thisOnMoreClick.equals(otherOnMoreClick)) {
      return false;
    }
    return true;
  }

  /**
   * ints are added as they are and booleans as 1 or 0, so the default titleRes = -1 adds -1 at
   * that step. The four zero terms first scale super.hashCode() by 923521, and the arithmetic
   * wraps on overflow.
   */
  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // four constant zero terms precede the field hashes
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    String item = this.title;
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + titleRes;
    result = 31 * result + (grayBg ? 1 : 0);
    result = 31 * result + searchMoreRes;
    result = 31 * result + (showTopPadding ? 1 : 0);
    ev0.a_2<kotlin.Unit> onMoreClick = this.onMoreClick;
    result = 31 * result + (onMoreClick != null ? onMoreClick.hashCode() : 0);
    return result;
  }

  /**
   * Leaves out onMoreClick; super.toString() comes after the closing brace.
   */
  @Override
  public final String toString() {
    return TextBuilderKt.createStringBuilder("SearchAllHeaderModel_{title=")
        .append(title)
        .append(", titleRes=")
        .append(titleRes)
        .append(", grayBg=")
        .append(grayBg)
        .append(", searchMoreRes=")
        .append(searchMoreRes)
        .append(", showTopPadding=")
        .append(showTopPadding)
        .append("}")
        .append(super.toString())
        .toString();
  }

  @Override
  public final void s(SearchAllHeaderEpoxyModel.SearchAllHeaderHolder holder) {
    SearchAllHeaderEpoxyModel.SearchAllHeaderHolder object = (SearchAllHeaderEpoxyModel.SearchAllHeaderHolder) holder;
  }

  @Override
  public final void m(long id) {
    super.m(id);
  }

  @Override
  public final EpoxyHolder v() {
    return new SearchAllHeaderEpoxyModel.SearchAllHeaderHolder();
  }

  /**
   * Only the cast runs; a holder of another type throws ClassCastException.
   */
  @Override
  public final void s(EpoxyHolder holder) {
    SearchAllHeaderEpoxyModel.SearchAllHeaderHolder castedHolder = (SearchAllHeaderEpoxyModel.SearchAllHeaderHolder) holder;
  }
}
