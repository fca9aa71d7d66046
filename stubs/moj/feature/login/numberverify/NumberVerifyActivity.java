package moj.feature.login.numberverify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.intercom.android.sdk.homescreen.a_2;

import app.model.SourceReferrer;
import moj.feature.login.PhoneSignIn;

/**
 * Stand-in: the phone number and OTP screen. Sign-in is not here: the screen opens with the
 * extras it was started with and shows a number box, its error line and a continue button, whose
 * tap puts the number in the state and asks the view model to verify it: no code is sent, the
 * number is signed in ({@link PhoneSignIn}) and the screen closes.
 */
public class NumberVerifyActivity extends Activity {
    public static final Companion Companion = new Companion();

    /** The screen's views that the code reaches. */
    public static final class Binding {
        public final EditText numberInput;
        public final TextView errorText;
        public final Button next;

        Binding(Activity activity) {
            numberInput = new EditText(activity);
            errorText = new TextView(activity);
            next = new Button(activity);
            next.setText(android.R.string.ok);
        }
    }

    /** Stand-in view model: keeps the number it was last asked to verify, and signs it in. */
    public static final class ViewModel {
        public NumberVerifyState state;
        public String verifying;
        private final Activity activity;

        ViewModel(Activity activity) {
            this.activity = activity;
        }

        public void verifyNumber() {
            if (state instanceof NumberVerifyState.NumberEntered) {
                verifying = ((NumberVerifyState.NumberEntered) state).number;
                if (PhoneSignIn.INSTANCE.signIn(activity, verifying) != null) {
                    activity.setResult(RESULT_OK);
                    activity.finish();
                }
            }
        }
    }

    private Binding binding;
    private final ViewModel viewModel = new ViewModel(this);

    public Binding getBinding() {
        return binding;
    }

    public ViewModel getViewModel() {
        return viewModel;
    }

    public void setState(NumberVerifyState state) {
        viewModel.state = state;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(this);
        binding.next.setOnClickListener(new a_2(this, 8));
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(binding.numberInput);
        column.addView(binding.errorText);
        column.addView(binding.next);
        setContentView(column);
    }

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
