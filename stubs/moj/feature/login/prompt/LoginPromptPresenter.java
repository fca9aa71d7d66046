package moj.feature.login.prompt;

/**
 * Stand-in: the login prompt's presenter. Sign-in is not here, so it only keeps the policy
 * consent it is given.
 */
public class LoginPromptPresenter {
    public Boolean policyConsent;

    public void onPolicyConsent(boolean accepted) {
        policyConsent = accepted;
    }
}
