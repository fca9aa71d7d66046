/*
 * Opens the age verification screen as a child of a LoginPromptFragment and passes it two strings.
 * The fragment and both strings are fixed at construction. invoke makes a fresh copy bound to the
 * caller's continuation and runs its body at once, and the body finishes without suspending.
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

import moj.feature.login.ageverification.AgeVerificationFragment;
import moj.feature.login.prompt.LoginPromptFragment;

import sq.e_2;

@DebugMetadata(
   c = "moj.feature.login.prompt.LoginPromptFragment$navigateAgeVerification$1",
   f = "LoginPromptFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class LoginPromptAgeVerificationAction extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

   public final String argOne;
   public final LoginPromptFragment fragment;
   public final String argTwo;

   // Arity 4 matches Function4, and the continuation links this body to the coroutine that started
   // it.
   public LoginPromptAgeVerificationAction(LoginPromptFragment fragment, String argOne, String argTwo, Continuation<? super LoginPromptAgeVerificationAction> continuation) {
      super(4, (Continuation) continuation);
      this.fragment = fragment;
      this.argOne = argOne;
      this.argTwo = argTwo;
   }

   // Only the fourth argument is used; the first three are ignored, so callers may pass anything
   // there.
   @Override
   public final Object invoke(Object scope, Object context, Object activity, Object continuation) {
      return new LoginPromptAgeVerificationAction(this.fragment, this.argOne, this.argTwo, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      e_2.Z(result);
      AgeVerificationFragment.Companion companion = AgeVerificationFragment.Companion;
      // Using the child manager nests the age verification screen inside this fragment, so it is
      // managed along with it.
      FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
      Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
      String first = this.argOne;
      String second = this.argTwo;
      companion.getClass();
      // The two strings go through in the order they were given, and null and false fill the last
      // two parameters.
      AgeVerificationFragment.Companion.launch(childFragmentManager, first, second, null, false);
      return Unit.INSTANCE;
   }
}
