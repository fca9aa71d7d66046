/*
 * Wraps a data binding around an inflated root, passing zero observed local fields to the base
 * class and clearing the root's tag.
 */
package app.search.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of dialog_speech_to_text.xml: its root. */
public class SpeechToTextBinding extends ViewDataBinding {
    public SpeechToTextBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        root.setTag(null);
    }
}
