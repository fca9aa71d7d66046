/*
 * Declares one callback method that receives a LoginPromptFragment instance.
 */
package app.login.prompt;

import moj.feature.login.prompt.LoginPromptFragment;

public interface LoginPromptListener {

   void onPromptReady(LoginPromptFragment fragment);
}
