/*
 * Declares a single no-argument retry hook, which VerifiedPromptRetryCallback implements.
 */
package app.login.prompt;

public interface PromptRetryCallback {

	void onRetry();
}
