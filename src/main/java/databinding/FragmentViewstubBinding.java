/*
 * Holds the viewstub fragment's root frame, its progress stub and a progress bar, all stored as
 * passed.
 */
package databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** View binding of fragment_viewstub, as the build tools write it. */
public final class FragmentViewstubBinding {
    public final FrameLayout rootView;
    public final ViewStub stubProgress;
    public final ProgressBar progressBar;

    public FragmentViewstubBinding(FrameLayout rootView, ViewStub stubProgress, ProgressBar progressBar) {
        this.rootView = rootView;
        this.stubProgress = stubProgress;
        this.progressBar = progressBar;
    }

    /**
     * Typed as View, so callers that need FrameLayout methods read rootView instead.
     */
    public View getRoot() {
        return rootView;
    }
}
