/*
 * View binding for the container layout. inflate builds the layout without a parent and looks up
 * the editor frame, progress bar and coach-mark text once. getRoot returns the root frame that the
 * activity sets as its content.
 */
package in.calvirio.camera.editor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import in.calvirio.sharechat.R;

/** The binding of activity_video_editor_container: the editor's place, the progress bar and the coach mark. */
public final class ActivityVideoEditorContainerBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout editorContainer;
    public final ProgressBar progressBar;
    public final TextView tvCoachMark;

    private ActivityVideoEditorContainerBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.editorContainer = rootView.findViewById(R.id.editor_container);
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.tvCoachMark = rootView.findViewById(R.id.tvCoachMark);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityVideoEditorContainerBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout parameters are not set here; the caller
        // attaches the root, as setContentView does.
        View root = inflater.inflate(R.layout.activity_video_editor_container, null, false);
        // The layout's root must be a FrameLayout, or this cast throws.
        return new ActivityVideoEditorContainerBinding((FrameLayout) root);
    }
}
