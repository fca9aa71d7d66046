package moj.feature.login.prompt;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.login.prompt.LoginPromptPolicySheetAction;
import io.intercom.android.sdk.homescreen.a_2;
import kotlin.Unit;
import login2.LoginType;
import models.LoginResponse;
import moj.feature.login.PhoneSignIn;
import moj.feature.login.numberverify.countrycode.CountryCodeBottomSheet;
import tncpolicy.TermsAndConditionUrls;

/**
 * Stand-in: the login prompt screen. Sign-in is not here: it shows the number's country code, which
 * opens the country code picker, a number box and a continue button, which its view model answers
 * with the policy consent sheet ({@link #openPolicyBottomSheet}); once the policy is accepted the
 * typed number is signed in ({@link PhoneSignIn}), the screen that asked is told and the prompt
 * closes. It keeps its presenter and the account linking it was asked to show.
 */
public class LoginPromptFragment extends DialogFragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    /** Stand-in view model: a login tap goes on to the policy consent. */
    public static final class ViewModel {
        private final Runnable onLogin;

        ViewModel(Runnable onLogin) {
            this.onLogin = onLogin;
        }

        public void onLoginClicked() {
            onLogin.run();
        }
    }

    private final LoginPromptPresenter presenter = new LoginPromptPresenter(this::signIn);
    private final ViewModel viewModel = new ViewModel(this::openPolicyBottomSheet);
    public LoginType accountLinkingShown;
    public EditText numberInput;

    /** The typed number is signed in, the screen that asked told, and the prompt closed. */
    private void signIn() {
        LoginResponse response = numberInput == null ? null : PhoneSignIn.INSTANCE.signIn(requireContext(), numberInput.getText().toString());
        if (response != null) {
            PhoneSignIn.INSTANCE.tellListener(this, response);
            dismiss();
        }
    }

    public ViewModel getViewModel() {
        return viewModel;
    }

    public LoginPromptPresenter getPresenter() {
        return presenter;
    }

    public void showAccountLinkingDialog(LoginType loginType) {
        accountLinkingShown = loginType;
    }

    /** The policy consent sheet, over the terms' addresses of the arguments (ARG_TNC_URLS), if any. */
    public void openPolicyBottomSheet() {
        TermsAndConditionUrls urls = getArguments() == null ? null : getArguments().getParcelable("ARG_TNC_URLS");
        new LoginPromptPolicySheetAction(this, false, urls != null ? urls : new TermsAndConditionUrls(null, null, null),
                false, LoginType.PHONE, null).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout column = new LinearLayout(inflater.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        TextView countryCode = new TextView(inflater.getContext());
        countryCode.setText("+91");
        countryCode.setOnClickListener(v -> CountryCodeBottomSheet.Companion.show(getChildFragmentManager()));
        numberInput = new EditText(inflater.getContext());
        numberInput.setInputType(InputType.TYPE_CLASS_PHONE);
        Button next = new Button(inflater.getContext());
        next.setText(in.calvirio.sharechat.R.string.login_nudge);
        next.setOnClickListener(new a_2(this, 9));
        column.addView(countryCode);
        column.addView(numberInput);
        column.addView(next);
        return column;
    }
}
