/*
 * Provides a FrameLayout for error views that carries a settable touchCallback returning a
 * Boolean; the field starts out null.
 */
package moj.core.ui.errorHandling;

import android.content.Context;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

/** Holds a screen's error view; touchCallback tells whether a touch on it is taken. */
public class ErrorViewContainer extends FrameLayout {
    public Function0<Boolean> touchCallback;

    public ErrorViewContainer(Context context) {
        super(context);
    }
}
