package moj.feature.login.prompt;

/**
 * Stand-in: the login prompt's presenter. Sign-in is not here: it keeps the policy consent it is
 * given, and a consent goes on to sign in the number typed in its prompt.
 */
public class LoginPromptPresenter {
    public Boolean policyConsent;
    private final Runnable onConsent;

    public LoginPromptPresenter(Runnable onConsent) {
        this.onConsent = onConsent;
    }

    public void onPolicyConsent(boolean accepted) {
        policyConsent = accepted;
        if (accepted) {
            onConsent.run();
        }
    }
}
