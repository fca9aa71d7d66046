/*
 * Handles the yes-or-no answer from the pre-login policy sheet for a LoginPromptFragment and
 * routes it by a flag fixed at construction.
 */
package app.login.prompt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import login2.LoginType;

import moj.feature.login.prompt.LoginPromptFragment;

public final class LoginPromptPolicyCallback extends Lambda implements Function1 {

   public final boolean showPolicy;
   public final LoginPromptFragment fragment;
   public final LoginType policyConfig;

   public LoginPromptPolicyCallback(boolean showPolicy, LoginPromptFragment fragment, LoginType policyConfig) {
      super(1);
      this.showPolicy = showPolicy;
      this.fragment = fragment;
      this.policyConfig = policyConfig;
   }

   /**
    * With showPolicy true, an accept opens the account linking dialog and a decline does nothing.
    * With it false, the answer goes to the presenter either way. A null argument fails on
    * unboxing.
    */
   @Override
   public final Object invoke(Object value) {
      boolean accepted = (Boolean) value;
      boolean show = this.showPolicy;
      if (show && accepted) {
         this.fragment.showAccountLinkingDialog(this.policyConfig);
      } else if (!show) {
         this.fragment.getPresenter().onPolicyConsent(accepted);
      }
      return Unit.INSTANCE;
   }
}
