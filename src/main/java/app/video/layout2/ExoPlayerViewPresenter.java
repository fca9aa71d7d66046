/*
 * A VideoTileView that hosts a single remote video view inside an inflated inner layout placed in
 * the caller's tile layout. attach builds the view tree and constraints, resetVideoConstraints
 * pins the remote view again, dispose empties the layouts but keeps the delegate's references, and
 * onDestroy also drops them so the next attach inflates afresh. All state lives in the injected
 * ExoPlayerViewDelegate. The overlay, speaker, name, mute and state methods do nothing here.
 */
package app.video.layout2;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.video.binding.LayoutHolder;

import in.calvirio.livestream.video.resources.R;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ExoPlayerViewPresenter implements VideoTileView {

    public final ExoPlayerViewDelegate exoPlayerViewDelegate;

    @Inject
    public ExoPlayerViewPresenter(ExoPlayerViewDelegate exoPlayerViewDelegate) {
        Intrinsics.checkNotNullParameter(exoPlayerViewDelegate, "exoPlayerViewDelegate");
        this.exoPlayerViewDelegate = exoPlayerViewDelegate;
    }

    @Override // app.video.layout2.VideoTileView
    public final void applyPausedOverlay(String str, Drawable drawable, Typeface typeface, Integer num, Float f, Integer num2) {
    }

    @Override // app.video.layout2.VideoTileView
    public final void attach(ConstraintLayout constraintLayout, Function0<? extends View> getRemoteViewForTile, Function1<? super String, ? extends View> getRemoteView, Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(getRemoteView, "getRemoteView");
        ExoPlayerViewDelegate exoPlayerViewDelegate = this.exoPlayerViewDelegate;
        exoPlayerViewDelegate.layout = constraintLayout;
        // Emptying the outer layout also detaches a kept inner layout from it, which the later
        // addView of that inner layout needs, since a view that still has a parent cannot be
        // added.
        constraintLayout.removeAllViews();
        // A kept binding may still hold the remote view from the previous attach.
        LayoutHolder keptHolder = exoPlayerViewDelegate.binding;
        if (keptHolder != null && keptHolder.layout != null && exoPlayerViewDelegate.remoteView != null) {
            // This matters when getRemoteViewForTile hands back the same view: adding a view that
            // still has a parent throws IllegalStateException.
            keptHolder.layout.removeView(exoPlayerViewDelegate.remoteView);
        }
        exoPlayerViewDelegate.remoteView = getRemoteViewForTile.invoke();
        LayoutHolder layoutHolder = exoPlayerViewDelegate.binding;
        if (layoutHolder == null) {
            // The cast fails unless the inflated root is a ConstraintLayout; the inner layout is
            // built only when no binding was kept, so a disposed tile reuses its old one.
            View inflate = LayoutInflater.from(constraintLayout.getContext()).inflate(R.layout.layout_livestream_video, null);
            if (inflate == null) {
                throw new NullPointerException("rootView");
            }
            layoutHolder = new LayoutHolder((ConstraintLayout) inflate);
        }
        exoPlayerViewDelegate.binding = layoutHolder;
        ConstraintLayout constraintLayout2 = layoutHolder.layout;
        if (constraintLayout2 != null) {
            // Cloning resets the shared set to the inner layout's current children, so the edge
            // connections below are added on top of what is actually there.
            exoPlayerViewDelegate.constraintSet.clone(constraintLayout2);
        }
        View view = exoPlayerViewDelegate.remoteView;
        if (view != null) {
            // ConstraintSet addresses views by id, so the remote view gets a new generated id on
            // each attach.
            view.setId(View.generateViewId());
            // -1 is 0xFFFFFFFF, opaque white.
            view.setBackground(new ColorDrawable(-1));
            LayoutHolder layoutHolder3 = exoPlayerViewDelegate.binding;
            ViewGroup viewGroup = layoutHolder3 != null ? layoutHolder3.layout : null;
            if (viewGroup != null) {
                viewGroup.addView(view);
            }
            ConstraintSet constraintSet = exoPlayerViewDelegate.constraintSet;
            // Side codes 3, 4, 6 and 7 are TOP, BOTTOM, START and END, and 0 is PARENT_ID, so
            // these four calls pin the remote view to each edge of the inner layout.
            constraintSet.connect(view.getId(), 3, 0, 3);
            constraintSet.connect(view.getId(), 4, 0, 4);
            constraintSet.connect(view.getId(), 6, 0, 6);
            constraintSet.connect(view.getId(), 7, 0, 7);
            // Width and height 0 mean MATCH_CONSTRAINT, so the view's size comes from its four
            // edge connections.
            view.setLayoutParams(new ConstraintLayout.LayoutParams(0, 0));
        }
        LayoutHolder layoutHolder4 = exoPlayerViewDelegate.binding;
        ConstraintLayout constraintLayout3 = layoutHolder4 != null ? layoutHolder4.layout : null;
        if (constraintLayout3 != null) {
            // applyTo works on the layout's current children, which is why the remote view is
            // added before this call.
            exoPlayerViewDelegate.constraintSet.applyTo(constraintLayout3);
        }
        ViewGroup viewGroup2 = exoPlayerViewDelegate.layout;
        if (viewGroup2 != null) {
            LayoutHolder layoutHolder5 = exoPlayerViewDelegate.binding;
            viewGroup2.addView(layoutHolder5 != null ? layoutHolder5.layout : null);
        }
        // A separate set cloned from the outer layout, so the outer constraints are kept apart
        // from the inner-layout set in the delegate.
        ConstraintSet constraintSet2 = new ConstraintSet();
        constraintSet2.clone(constraintLayout);
        LayoutHolder layoutHolder6 = exoPlayerViewDelegate.binding;
        if (layoutHolder6 != null) {
            ConstraintLayout constraintLayout4 = layoutHolder6.layout;
            if (constraintLayout4 != null) {
                int id2 = constraintLayout4.getId();
                constraintSet2.connect(id2, 3, constraintLayout.getId(), 3);
                constraintSet2.connect(id2, 6, constraintLayout.getId(), 6);
                constraintSet2.connect(id2, 7, constraintLayout.getId(), 7);
                constraintSet2.connect(id2, 4, constraintLayout.getId(), 4);
                // -1 is MATCH_PARENT, so the inner layout fills the outer tile both ways as well
                // as being pinned to its four edges.
                constraintSet2.getConstraint(id2).layout.mWidth = -1;
                constraintSet2.getConstraint(id2).layout.mHeight = -1;
            }
        }
        constraintSet2.applyTo(constraintLayout);
    }

    @Override // app.video.layout2.VideoTileView
    public final SwapResult createTextOverlay(String str, float f, float f3, float f4, float f5) {
        // This tile returns null here, so callers get no overlay container from it.
        return null;
    }

    @Override // app.video.layout2.VideoTileView
    public final void dispose() {
        // The layout, binding and remoteView references stay set, so a later attach reuses the
        // inflated inner layout.
        ExoPlayerViewDelegate exoPlayerViewDelegate = this.exoPlayerViewDelegate;
        LayoutHolder layoutHolder = exoPlayerViewDelegate.binding;
        ConstraintLayout constraintLayout = layoutHolder != null ? layoutHolder.layout : null;
        if (constraintLayout != null) {
            constraintLayout.removeAllViews();
            // Recloning after the children are removed leaves the shared set describing an empty
            // inner layout.
            exoPlayerViewDelegate.constraintSet.clone(constraintLayout);
        }
        ConstraintLayout constraintLayout2 = exoPlayerViewDelegate.layout;
        if (constraintLayout2 != null) {
            constraintLayout2.removeAllViews();
        }
    }

    // Pins the remote view to all four sides of its parent and applies the constraints again.
    @Override // app.video.layout2.VideoTileView
    public final void resetVideoConstraints(boolean z13) {
        ExoPlayerViewDelegate exoPlayerViewDelegate = this.exoPlayerViewDelegate;
        View view = exoPlayerViewDelegate.remoteView;
        // With no remote view the id used is -1; the set still holds the inner layout's
        // constraints from the last clone, and only these edge links are added again.
        exoPlayerViewDelegate.constraintSet.connect(view != null ? view.getId() : -1, 3, 0, 3);
        View view2 = exoPlayerViewDelegate.remoteView;
        exoPlayerViewDelegate.constraintSet.connect(view2 != null ? view2.getId() : -1, 4, 0, 4);
        View view3 = exoPlayerViewDelegate.remoteView;
        exoPlayerViewDelegate.constraintSet.connect(view3 != null ? view3.getId() : -1, 6, 0, 6);
        View view4 = exoPlayerViewDelegate.remoteView;
        exoPlayerViewDelegate.constraintSet.connect(view4 != null ? view4.getId() : -1, 7, 0, 7);
        LayoutHolder layoutHolder = exoPlayerViewDelegate.binding;
        ConstraintLayout constraintLayout = layoutHolder != null ? layoutHolder.layout : null;
        if (constraintLayout != null) {
            // The connections are applied only while a binding exists; after onDestroy they are
            // recorded in the set but nothing is laid out.
            exoPlayerViewDelegate.constraintSet.applyTo(constraintLayout);
        }
    }

    @Override // app.video.layout2.VideoTileView
    public final void hideOverlay() {
    }

    @Override // app.video.layout2.VideoTileView
    public final void onDestroy() {
        // Clears the views as dispose does, then drops the layout and binding references so the
        // next attach inflates a new inner layout; remoteView stays until attach replaces it.
        ExoPlayerViewDelegate exoPlayerViewDelegate = this.exoPlayerViewDelegate;
        LayoutHolder layoutHolder = exoPlayerViewDelegate.binding;
        ConstraintLayout constraintLayout = layoutHolder != null ? layoutHolder.layout : null;
        if (constraintLayout != null) {
            constraintLayout.removeAllViews();
            exoPlayerViewDelegate.constraintSet.clone(constraintLayout);
        }
        ConstraintLayout constraintLayout2 = exoPlayerViewDelegate.layout;
        if (constraintLayout2 != null) {
            constraintLayout2.removeAllViews();
        }
        ConstraintLayout constraintLayout3 = exoPlayerViewDelegate.layout;
        if (constraintLayout3 != null) {
            constraintLayout3.removeAllViews();
        }
        exoPlayerViewDelegate.layout = null;
        exoPlayerViewDelegate.binding = null;
    }

    @Override // app.video.layout2.VideoTileView
    public final void resetState() {
    }

    @Override // app.video.layout2.VideoTileView
    public final void bindSpeaker(int i13, String str, String str2, ArrayList arrayList) {
    }

    @Override // app.video.layout2.VideoTileView
    public final void setMuted(boolean z13) {
    }

    @Override // app.video.layout2.VideoTileView
    public final void setName(String str) {
    }

    @Override // app.video.layout2.VideoTileView
    public final void setSelectedFrame(String memberId, String selectedFrameColour, boolean z13) {
        // Only the colour is checked: a null colour throws, a null memberId passes, and nothing
        // else happens.
        Intrinsics.checkNotNullParameter(selectedFrameColour, "selectedFrameColour");
    }

    @Override // app.video.layout2.VideoTileView
    public final void setNetworkStrength(String selfId, ArrayList networkStrengthList) {
        // A null selfId throws; the list is not read.
        Intrinsics.checkNotNullParameter(selfId, "selfId");
    }
}
