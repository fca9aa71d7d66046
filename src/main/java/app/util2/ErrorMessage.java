/*
 * Defers text to display time: a subclass keeps what it needs, and getMessage turns it into a
 * string with the context given.
 */
package app.util2;

import android.content.Context;

/** A message shown to the user: a string resource (or another text form). */
public abstract class ErrorMessage {

    public abstract String getMessage(Context context);

    /** Text from a string resource. */
    public static final class ResourceUiText extends ErrorMessage {
        public final int resId;

        public ResourceUiText(int resId) {
            this.resId = resId;
        }

        @Override
        public String getMessage(Context context) {
            // A resId that is not a string resource throws.
            return context.getString(resId);
        }
    }
}
