/*
 * Concrete post model with chained setters, value equality over eight fields, hashing, toString
 * and holder creation. Each setter calls p, only then writes its field, and returns this so calls
 * can be chained. equals and hashCode walk the same fields in the same order, so a new field needs
 * to be added to both. v returns an empty PostHolder, which bindView fills before g reads it.
 */
package search.epoxy;

import com.airbnb.epoxy.EpoxyHolder;

import search.SearchItem;
import unnamed.TextBuilderKt;

public final class PostEpoxyModelImpl
  extends PostEpoxyModel
  implements com.airbnb.epoxy.y_2<PostEpoxyModel.PostHolder> {

  /**
   * Hands the index and a message to t; the holder is not used.
   */
  @Override
  public final void a(PostEpoxyModel.PostHolder holder, int index) {
    t(index, "The model was changed between being added to the controller and being bound.");
  }

  /**
   * As a, but with a message about a change during the bind call.
   */
  @Override
  public final void b(int index, PostEpoxyModel.PostHolder holder) {
    t(index, "The model was changed during the bind call.");
  }

  /**
   * Registers the model with addInternal before passing the controller to e.
   */
  @Override
  public final void d(com.airbnb.epoxy.p_2 epoxyController) {
    epoxyController.addInternal(this);
    e(epoxyController);
  }

  /**
   * Equal only for the same class when super.equals is true and item, thumbnailUrl,
   * photoResolution, authorHandle, authorBadgeUrl, playCount, caption and onClick are all equal;
   * null matches only null.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PostEpoxyModelImpl)) return false;
    if (!super.equals(o)) return false;
    PostEpoxyModelImpl other = (PostEpoxyModelImpl) o;
    SearchItem.PostItem thisItem = this.item;
    SearchItem.PostItem otherItem = other.item;
    if (thisItem == null ? otherItem != null : !thisItem.equals(otherItem)) {
      return false;
    }
    String thisThumbnailUrl = this.thumbnailUrl;
    String otherThumbnailUrl = other.thumbnailUrl;
    if (thisThumbnailUrl == null ? otherThumbnailUrl != null : !thisThumbnailUrl.equals(otherThumbnailUrl)) {
      return false;
    }
    su0.m_2<Integer, Integer> thisPhotoResolution = this.photoResolution;
    su0.m_2<Integer, Integer> otherPhotoResolution = other.photoResolution;
    if (thisPhotoResolution == null ? otherPhotoResolution != null
        : !thisPhotoResolution.equals(otherPhotoResolution)) {
      return false;
    }
    String thisAuthorHandle = this.authorHandle;
    String otherAuthorHandle = other.authorHandle;
    if (thisAuthorHandle == null ? otherAuthorHandle != null : !thisAuthorHandle.equals(otherAuthorHandle)) {
      return false;
    }
    String thisAuthorBadgeUrl = this.authorBadgeUrl;
    String otherAuthorBadgeUrl = other.authorBadgeUrl;
    if (thisAuthorBadgeUrl == null ? otherAuthorBadgeUrl != null : !thisAuthorBadgeUrl.equals(otherAuthorBadgeUrl)) {
      return false;
    }
    String thisPlayCount = this.playCount;
    String otherPlayCount = other.playCount;
    if (thisPlayCount == null ? otherPlayCount != null : !thisPlayCount.equals(otherPlayCount)) {
      return false;
    }
    String thisCaption = this.caption;
    String otherCaption = other.caption;
    if (thisCaption == null ? otherCaption != null
        : !thisCaption.equals(otherCaption)) {
      return false;
    }
    ev0.l_2<? super SearchItem.PostItem, kotlin.Unit> thisOnClick = this.onClick;
    ev0.l_2<? super SearchItem.PostItem, kotlin.Unit> otherOnClick = other.onClick;
    if (thisOnClick == null ? otherOnClick != null
        : !thisOnClick.equals(otherOnClick)) {
      return false;
    }
    return true;
  }

  /**
   * Starting from h = super.hashCode(), the zero terms leave h × 923521. Each of the eight fields
   * then multiplies by 31 and adds its hash, or 0 when null, wrapping on int overflow.
   */
  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // four constant zero terms precede the field hashes
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    SearchItem.PostItem item = this.item;
    result = 31 * result + (item != null ? item.hashCode() : 0);
    String thumbnailUrl = this.thumbnailUrl;
    result = 31 * result + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0);
    su0.m_2<Integer, Integer> photoResolution = this.photoResolution;
    result = 31 * result + (photoResolution != null ? photoResolution.hashCode() : 0);
    String authorHandle = this.authorHandle;
    result = 31 * result + (authorHandle != null ? authorHandle.hashCode() : 0);
    String authorBadgeUrl = this.authorBadgeUrl;
    result = 31 * result + (authorBadgeUrl != null ? authorBadgeUrl.hashCode() : 0);
    String playCount = this.playCount;
    result = 31 * result + (playCount != null ? playCount.hashCode() : 0);
    String caption = this.caption;
    result = 31 * result + (caption != null ? caption.hashCode() : 0);
    ev0.l_2<? super SearchItem.PostItem, kotlin.Unit> onClick = this.onClick;
    result = 31 * result + (onClick != null ? onClick.hashCode() : 0);
    return result;
  }

  /**
   * Labels authorBadgeUrl as badgeUrl and leaves out onClick; super.toString() follows the closing
   * brace.
   */
  @Override
  public final String toString() {
    return TextBuilderKt.createStringBuilder("PostEpoxyModel_{item=")
      .append(item)
      .append(", thumbnailUrl=")
      .append(thumbnailUrl)
      .append(", photoResolution=")
      .append(photoResolution)
      .append(", authorHandle=")
      .append(authorHandle)
      .append(", badgeUrl=")
      .append(authorBadgeUrl)
      .append(", playCount=")
      .append(playCount)
      .append(", caption=")
      .append(caption)
      .append("}")
      .append(super.toString())
      .toString();
  }

  /**
   * Empty body.
   */
  @Override
  public final void s(PostEpoxyModel.PostHolder holder) {
  }

  @Override
  public final void m(long id) {
    super.m(id);
  }

  @Override
  public final EpoxyHolder v() {
    return new PostHolder();
  }

  /**
   * Only the cast runs; a holder of another type throws ClassCastException.
   */
  @Override
  public final void s(EpoxyHolder holder) {
    PostEpoxyModel.PostHolder castedHolder = (PostEpoxyModel.PostHolder) holder;
  }

  /**
   * p runs before the field changes, here and in every setter below; keep that order when adding
   * setters.
   */
  public final PostEpoxyModelImpl setPlayCount(String playCount) {
    p();
    this.playCount = playCount;
    return this;
  }

  public final PostEpoxyModelImpl setThumbnailUrl(String thumbnailUrl) {
    p();

    this.thumbnailUrl = thumbnailUrl;
    return this;
  }

  /**
   * No null check is made: a null item is stored and then compares equal only to another null
   * item.
   */
  public final PostEpoxyModelImpl setItem(SearchItem.PostItem value) {
    p();
    item = value;
    return this;
  }

  /**
   * Null or a URL for which kotlin.text.StringsKt.isBlank returns true hides the author badge when bound.
   */
  public final PostEpoxyModelImpl setAuthorBadgeUrl(String badgeUrl) {
    p();

    authorBadgeUrl = badgeUrl;
    return this;
  }

  /**
   * Either component of the pair may be 0 to leave out that size hint; a null pair would make g
   * throw when it reads the components.
   */
  public final PostEpoxyModelImpl setPhotoResolution(su0.m_2<Integer, Integer> resolution) {
    p();
    photoResolution = resolution;
    return this;
  }

  public final PostEpoxyModelImpl setCaption(String caption) {
    p();
    this.caption = caption;
    return this;
  }

  /**
   * Only stores the callback; g does not call it directly.
   */
  public final PostEpoxyModelImpl setOnClick(ev0.l_2<? super SearchItem.PostItem, kotlin.Unit> onClick) {
    p();
    this.onClick = onClick;
    return this;
  }
}
