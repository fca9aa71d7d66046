/*
 * Adapts a VerifiedLoginPromptFragment to PromptRetryCallback, so a retry request calls the
 * fragment's retryPrompt.
 */
package app.login.prompt;

import moj.feature.login.prompt.VerifiedLoginPromptFragment;

public final class VerifiedPromptRetryCallback implements PromptRetryCallback {

	public final VerifiedLoginPromptFragment fragment;

	public VerifiedPromptRetryCallback(VerifiedLoginPromptFragment verifiedLoginPromptFragment) {
		this.fragment = verifiedLoginPromptFragment;
	}

	/**
	 * Holds no state of its own; each call goes straight to the fragment.
	 */
	@Override
	public final void onRetry() {
		this.fragment.retryPrompt();
	}
}
