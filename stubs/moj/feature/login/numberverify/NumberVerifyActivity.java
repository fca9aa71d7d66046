package moj.feature.login.numberverify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.model.SourceReferrer;

/**
 * Stand-in: the phone number and OTP screen. Sign-in is not here: the screen opens with the
 * extras it was started with and shows nothing.
 */
public class NumberVerifyActivity extends Activity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** start$default: the mask only marks defaulted arguments. */
        public static void start(Companion companion, Context context, String referrer, String source,
                SourceReferrer sourceReferrer, NumberVerifyMethod method, String profileHandle, int mask) {
            Intent intent = new Intent(context, NumberVerifyActivity.class)
                    .putExtra("REFERRER", referrer)
                    .putExtra("SOURCE", source)
                    .putExtra("SOURCE_REFERRER", sourceReferrer)
                    .putExtra("METHOD", method.name())
                    .putExtra("PROFILE_HANDLE", profileHandle);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
