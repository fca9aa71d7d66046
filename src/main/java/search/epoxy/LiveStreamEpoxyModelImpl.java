/*
 * Concrete form of LiveStreamEpoxyModel, adding value equality and hashing over item, fieldModel
 * and onClick, plus a toString and holder creation. Its a, b and d methods pass the model on to t,
 * add and e. v creates an empty LiveStreamHolder whose views field is filled later by bindView,
 * and the parent's g then reads that binding.
 */
package search.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;

import sharechat.library.cvo.LiveStreamEpoxyFieldModel;

import search.SearchItem;
import unnamed.TextBuilderKt;

public final class LiveStreamEpoxyModelImpl
    extends LiveStreamEpoxyModel
    implements com.airbnb.epoxy.y_2<LiveStreamEpoxyModel.LiveStreamHolder> {

  /**
   * Passes the index and a message about a change after adding to t; the cast holder is not used.
   */
  @Override
  public final void a(LiveStreamEpoxyModel.LiveStreamHolder obj, int index) {
    LiveStreamEpoxyModel.LiveStreamHolder holder = (LiveStreamEpoxyModel.LiveStreamHolder) obj;
    t(index, "The model was changed between being added to the controller and being bound.");
  }

  /**
   * Same as a, but with a message about a change during the bind call.
   */
  @Override
  public final void b(int index, LiveStreamEpoxyModel.LiveStreamHolder obj) {
    LiveStreamEpoxyModel.LiveStreamHolder holder = (LiveStreamEpoxyModel.LiveStreamHolder) obj;
    t(index, "The model was changed during the bind call.");
  }

  /**
   * Adds this model to the controller with add first, then passes the controller to e.
   */
  @Override
  public final void d(EpoxyController epoxyController) {
    epoxyController.add(this);
    e(epoxyController);
  }

  /**
   * Equal only for the same class when super.equals agrees and item, fieldModel and onClick are
   * each equal; two nulls count as equal, one null as unequal.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LiveStreamEpoxyModelImpl)) return false;
    if (!super.equals(o)) return false;
    LiveStreamEpoxyModelImpl other = (LiveStreamEpoxyModelImpl) o;
    SearchItem.LiveStreamItem thisItem = this.item;
    SearchItem.LiveStreamItem otherItem = other.item;
    if (thisItem == null ? otherItem != null : !thisItem.equals(otherItem)) {
      return false;
    }
    LiveStreamEpoxyFieldModel thisFieldModel = this.fieldModel;
    LiveStreamEpoxyFieldModel otherFieldModel = other.fieldModel;
    if (thisFieldModel == null ? otherFieldModel != null : !thisFieldModel.equals(otherFieldModel)) {
      return false;
    }
    ev0.p_2<? super SearchItem.LiveStreamItem, ? super String, kotlin.Unit> thisOnClick = this.onClick;
    ev0.p_2<? super SearchItem.LiveStreamItem, ? super String, kotlin.Unit> otherOnClick = other.onClick;
    if (thisOnClick == null ? otherOnClick != null
        : !thisOnClick.equals(otherOnClick)) {
      return false;
    }
    return true;
  }

  /**
   * Mixes the same fields as equals, so equal models hash alike. With h = super.hashCode(), the
   * four zero terms give h × 31^4 = h × 923521 (wrapping on int overflow) before item is mixed in;
   * a null field adds 0.
   */
  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // four constant zero terms precede the field hashes
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;

    SearchItem.LiveStreamItem liveStreamItem = item;
    result = 31 * result + (liveStreamItem != null ? liveStreamItem.hashCode() : 0);

    LiveStreamEpoxyFieldModel fieldModel = this.fieldModel;
    result = 31 * result + (fieldModel != null ? fieldModel.hashCode() : 0);

    ev0.p_2<? super SearchItem.LiveStreamItem, ? super String, kotlin.Unit> onClick = this.onClick;
    result = 31 * result + (onClick != null ? onClick.hashCode() : 0);
    return result;
  }

  /**
   * Prints item and fieldModel but not onClick, then appends super.toString() after the closing
   * brace.
   */
  @Override
  public final String toString() {
    return TextBuilderKt.createStringBuilder("LiveStreamEpoxyModel_{item=")
        .append(item)
        .append(", fieldModel=")
        .append(fieldModel)
        .append("}")
        .append(super.toString())
        .toString();
  }

  /**
   * Casts the holder and does nothing else.
   */
  @Override
  public final void s(LiveStreamEpoxyModel.LiveStreamHolder holder) {
    LiveStreamEpoxyModel.LiveStreamHolder object = (LiveStreamEpoxyModel.LiveStreamHolder) holder;
  }

  @Override
  public final void m(long id) {
    super.m(id);
  }

  @Override
  public final EpoxyHolder v() {
    return new LiveStreamHolder();
  }

  /**
   * Only the cast runs, and it throws ClassCastException for any holder that is not a
   * LiveStreamHolder.
   */
  @Override
  public final void s(EpoxyHolder holder) {
    LiveStreamEpoxyModel.LiveStreamHolder castedHolder = (LiveStreamEpoxyModel.LiveStreamHolder) holder;
  }

}
