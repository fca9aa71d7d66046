/*
 * The class extends nothing and cannot be constructed. Its static companion builds the
 * image-picker intent, and callers start the returned intent themselves.
 */
package in.calvirio.sharechat.settings.accounts;

import android.content.Context;
import android.content.Intent;

import navigation2.NavigationUtils;

/**
 * The profile picture's picker as the edit-profile screen opens it. The app's gallery picks the
 * picture (NavigationUtils.getImagePickerIntent): this holds only the opener.
 */
public final class PictureChangeActivity {
    public static final Companion companion = new Companion();

    private PictureChangeActivity() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** The picker on [imagePath] for [pickType]; [fromCamera] is not offered by the gallery. */
        public static Intent createIntent(Context context, String imagePath, String pickType, Boolean fromCamera, String screenName) {
            // screenName comes before pickType in this call, the reverse of this method's
            // parameter order. A new NavigationUtils is made on every call.
            return new NavigationUtils().getImagePickerIntent(context, imagePath, screenName, pickType);
        }
    }
}
