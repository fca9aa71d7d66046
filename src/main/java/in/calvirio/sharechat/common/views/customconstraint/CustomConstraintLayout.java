/*
 * A ConstraintLayout whose disabledTouch flag, set through the field or the setter, decides
 * whether it intercepts touches; while the flag is true, gestures stop at this layout and never
 * reach its children.
 */
package in.calvirio.sharechat.common.views.customconstraint;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

public final class CustomConstraintLayout extends ConstraintLayout {
    /**
     * Starts false, so children get touches until something sets the flag.
     */
    public boolean disabledTouch;

    public final boolean getDisabledTouch() {
        return disabledTouch;
    }

    public final void setDisabledTouch(boolean disabledTouch) {
        this.disabledTouch = disabledTouch;
    }

    /**
     * Both arguments are null-checked only after the super call, so a null AttributeSet throws.
     */
    public CustomConstraintLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
    }

    // While touch is disabled, every touch event is kept from the children.
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return disabledTouch;
    }
}
