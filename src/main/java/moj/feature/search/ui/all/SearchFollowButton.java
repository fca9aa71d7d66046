/*
 * Follow button variant for search results that can hold an active and an inactive drawable. When
 * the message state is set, it restyles itself as a dark rounded button and shows the message text
 * only when no active drawable is supplied.
 */
package moj.feature.search.ui.all;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import app.ui.dialog.FollowButton;

import kotlin.jvm.internal.Intrinsics;

import moj.core.ui.R;

public final class SearchFollowButton extends FollowButton {
   public Drawable drawableActive;
   public Drawable drawableInactive;

   public SearchFollowButton(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Runs after the superclass constructor, so any setup it does can rely on the base button
      // being fully built.
      init(context, attrs);
   }

   @Override
   public void setState(FollowButton.FollowState2 state) {
      if (Intrinsics.areEqual(state, FollowButton.FollowState2.Message2.INSTANCE)) {
         // With an active drawable present the label is empty, so the drawable alone carries the
         // meaning; otherwise the localized message string is shown.
         this.applyStyle(this.drawableActive == null ? this.getContext().getString(R.string.message) : "", R.color.onSurfacePrimaryDark, R.drawable.bg_rect_rounded_4dp_dark);
      }

      // This runs for every state, so a null drawableActive clears the background before the base
      // class applies the state.
      this.setBackground(this.drawableActive);
      super.setState(state);
   }

   public final Drawable getDrawableActive() {
      return this.drawableActive;
   }

   public final Drawable getDrawableInactive() {
      return this.drawableInactive;
   }

   public final void setDrawableActive(Drawable drawable) {
      this.drawableActive = drawable;
   }

   public final void setDrawableInactive(Drawable drawable) {
      this.drawableInactive = drawable;
   }
}
