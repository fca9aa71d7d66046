/*
 * Routes the accept-or-decline answer of the pre-login policy sheet for a
 * VerifiedLoginPromptFragment, using a flag fixed at construction.
 */
package app.login.prompt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import login2.LoginType;

import moj.feature.login.prompt.VerifiedLoginPromptFragment;

public final class VerifiedPolicySheetCallback extends Lambda implements Function1 {

   public final boolean showPolicy;
   public final VerifiedLoginPromptFragment fragment;
   public final LoginType policyConfig;

   public VerifiedPolicySheetCallback(boolean showPolicy, VerifiedLoginPromptFragment fragment, LoginType policyConfig) {
      super(1);
      this.showPolicy = showPolicy;
      this.fragment = fragment;
      this.policyConfig = policyConfig;
   }

   /**
    * If the flag is true, an accept opens account linking for policyConfig and a decline does
    * nothing. If it is false, the presenter gets the answer either way. A non-Boolean argument
    * throws ClassCastException.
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
