package com.belrorix.lenses.camera.textinput;

import android.content.Context;
import android.widget.EditText;

/** Stand-in for Camera Kit's lens text input view (Camera Kit is not served): a plain text field. */
public final class DefaultTextInputView extends EditText {
    public DefaultTextInputView(Context context) {
        super(context);
    }
}
