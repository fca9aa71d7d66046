/*
 * Gives text buttons two fixed looks from a pair of colour resources, one used as the fill and the
 * other as the text. Both looks go through one private step that sets text, background, text
 * colour and leading icon together, so switching looks never leaves part of the previous one.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import in.calvirio.sharechat.R;

/**
 * A text button in one of two looks: dark (filled, light text) for the current choice, light
 * (outlined feel, dark text) for the other. Subclasses read their own attributes in
 * {@link #applyAttributes}.
 */
public class ActionButton extends AppCompatTextView {

    public ActionButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Centres text and icon in both looks.
        setGravity(Gravity.CENTER);
    }

    /** Reads the button's attributes; the base has none of its own. */
    public void applyAttributes(Context context, AttributeSet attributeSet) {
    }

    /** Filled look: the text, an optional icon before it, and the text colour (light when null). */
    public void applyDarkStyle(String text, Drawable icon, Integer textColor) {
        // A caller's colour is a colour value, not a resource id, and it wins over the light
        // default.
        applyStyle(text, icon, R.color.action_button_dark, textColor != null ? textColor : ContextCompat.getColor(getContext(), R.color.action_button_light));
    }

    /** Light look: the text, an optional icon before it, and the text colour (dark when null). */
    public void applyLightStyle(String text, Drawable icon, Integer textColor) {
        applyStyle(text, icon, R.color.action_button_light, textColor != null ? textColor : ContextCompat.getColor(getContext(), R.color.action_button_dark));
    }

    private void applyStyle(String text, Drawable icon, int background, int textColor) {
        setText(text);
        setBackgroundColor(ContextCompat.getColor(getContext(), background));
        setTextColor(textColor);
        // Relative start means left in left-to-right text and right in right-to-left; a null icon
        // clears the icon of the earlier look.
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }
}
