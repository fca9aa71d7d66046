package moj.feature.login.prompt;

import androidx.fragment.app.Fragment;

import login2.LoginType;

/**
 * Stand-in: the login prompt screen. Sign-in is not here: it shows nothing of its own, keeps its
 * presenter and the account linking it was asked to show.
 */
public class LoginPromptFragment extends Fragment {
    private final LoginPromptPresenter presenter = new LoginPromptPresenter();
    public LoginType accountLinkingShown;

    public LoginPromptPresenter getPresenter() {
        return presenter;
    }

    public void showAccountLinkingDialog(LoginType loginType) {
        accountLinkingShown = loginType;
    }
}
