/*
 * Gives every activity a screen name and a log tag, both defaulting to the runtime subclass's
 * simple name unless a subclass overrides them.
 */
package moj.core.base;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's activities. */
public abstract class BaseActivity extends AppCompatActivity {
    /** The name the screen is tracked under. */
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    /** The tag the screen logs under. */
    public String getTag() {
        return getClass().getSimpleName();
    }
}
