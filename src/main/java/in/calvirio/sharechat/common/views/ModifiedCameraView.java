/*
 * Camera preview whose touch handling is switched by one flag. When shouldConsumeTouch is false,
 * it intercepts every touch from its children, handles it itself and reports it consumed. When
 * true, it neither intercepts nor handles touches, so they go to its children or back up to the
 * parent.
 */
package in.calvirio.sharechat.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.otaliastudios.cameraview.CameraView;

public final class ModifiedCameraView extends CameraView {

    public boolean shouldConsumeTouch;

    public ModifiedCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final boolean getShouldConsumeTouch() {
        return shouldConsumeTouch;
    }

    public final void setShouldConsumeTouch(boolean shouldConsumeTouch) {
        this.shouldConsumeTouch = shouldConsumeTouch;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return !shouldConsumeTouch;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (shouldConsumeTouch) {
            return false;
        } else {
            super.onTouchEvent(event);
            return true;
        }
    }
}
