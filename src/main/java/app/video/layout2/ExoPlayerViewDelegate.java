/*
 * Mutable state shared across ExoPlayerViewPresenter calls: the outer tile layout, the inflated
 * inner layout holder, the current remote view and one reused ConstraintSet for the inner layout.
 */
package app.video.layout2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.video.binding.LayoutHolder;

import javax.inject.Inject;

public final class ExoPlayerViewDelegate {
    public ConstraintLayout layout;
    public LayoutHolder binding = null;
    public View remoteView = null;
    public final ConstraintSet constraintSet = new ConstraintSet();

    @Inject
    public ExoPlayerViewDelegate() {
    }
}
