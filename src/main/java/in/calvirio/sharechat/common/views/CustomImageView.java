/*
 * Image view built from layout attributes with no default style attribute, adding nothing else to
 * the AppCompat image view.
 */
package in.calvirio.sharechat.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomImageView extends AppCompatImageView {

    // Not meant to be used: always throws.
    public CustomImageView() {
        super(null);
        throw null;
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
