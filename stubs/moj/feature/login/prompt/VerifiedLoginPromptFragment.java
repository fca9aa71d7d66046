package moj.feature.login.prompt;

import app.model.Referrer;

/**
 * Stand-in: the login prompt for a verified number. Sign-in is not here: besides the prompt's
 * state it keeps the screen it was opened from, the profile handle and how often it was retried.
 */
public class VerifiedLoginPromptFragment extends LoginPromptFragment {
    public Referrer referrer = new Referrer();
    public String profileHandle;
    public int retries;

    public void retryPrompt() {
        retries++;
    }
}
