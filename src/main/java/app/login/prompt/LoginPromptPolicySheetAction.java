/*
 * Shows the pre-login policy consent bottom sheet under a LoginPromptFragment and sends its answer
 * back through a LoginPromptPolicyCallback. invoke copies the captured fragment, flags, URLs and
 * login type into a new instance bound to the given continuation, then runs the body immediately.
 * Nothing suspends, so Unit comes back at once.
 */
package app.login.prompt;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import login2.LoginType;

import moj.feature.login.policy.PreLoginPolicyConsentBottomSheet;
import moj.feature.login.prompt.LoginPromptFragment;

import sq.e_2;

import tncpolicy.TermsAndConditionUrls;

@DebugMetadata(
   c = "moj.feature.login.prompt.LoginPromptFragment$openPolicyBottomSheet$1",
   f = "LoginPromptFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class LoginPromptPolicySheetAction extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

   public final LoginType policyConfig;
   // Not read here directly; it becomes the callback's showPolicy and so decides whether an accept
   // opens account linking.
   public final boolean onOkResult;
   // Passed to the sheet itself, unlike onOkResult.
   public final boolean showPolicy;
   public final TermsAndConditionUrls termsUrls;
   public final LoginPromptFragment policyForm;

   public LoginPromptPolicySheetAction(LoginPromptFragment policyForm, boolean showPolicy, TermsAndConditionUrls termsUrls, boolean onOkResult, LoginType policyConfig, Continuation<? super LoginPromptPolicySheetAction> continuation) {
      super(4, (Continuation) continuation);
      this.policyForm = policyForm;
      this.showPolicy = showPolicy;
      this.termsUrls = termsUrls;
      this.onOkResult = onOkResult;
      this.policyConfig = policyConfig;
   }

   // The first three arguments are ignored; only the continuation is kept.
   @Override
   public final Object invoke(Object scope, Object context, Object activity, Object continuation) {
      return new LoginPromptPolicySheetAction(this.policyForm, this.showPolicy, this.termsUrls, this.onOkResult, this.policyConfig, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      e_2.Z(result);
      PreLoginPolicyConsentBottomSheet.Companion companion = PreLoginPolicyConsentBottomSheet.Companion;
      // The child manager scopes the sheet to this fragment.
      FragmentManager childFragmentManager = this.policyForm.getChildFragmentManager();
      Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
      boolean show = this.showPolicy;
      TermsAndConditionUrls urls = this.termsUrls;
      // The flags swap places here: this.onOkResult fills the callback's showPolicy slot. For
      // example, with showPolicy true and onOkResult false, the sheet is shown and its answer then
      // goes straight to the presenter.
      LoginPromptPolicyCallback callback = new LoginPromptPolicyCallback(this.onOkResult, this.policyForm, this.policyConfig);
      companion.getClass();
      PreLoginPolicyConsentBottomSheet.Companion.show(childFragmentManager, show, urls, callback);
      return Unit.INSTANCE;
   }
}
