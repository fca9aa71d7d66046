package app.toast;

import android.content.Context;
import android.widget.Toast;

/** Shows short messages. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
