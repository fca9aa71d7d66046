/*
 * Declares one callback method that receives a VerifiedLoginPromptFragment.
 */
package app.login.prompt;

import moj.feature.login.prompt.VerifiedLoginPromptFragment;

public interface VerifiedLoginPromptListener {

   void onVerifiedPromptReady(VerifiedLoginPromptFragment fragment);
}
