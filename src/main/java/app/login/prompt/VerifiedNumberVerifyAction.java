/*
 * Starts NumberVerifyActivity for login from a VerifiedLoginPromptFragment. invoke takes the
 * Context from its second argument, stores it on a fresh instance and runs the body at once. The
 * body reads the fragment's arguments, referrer and profile handle, builds the launch values and
 * returns Unit without suspending.
 */
package app.login.prompt;

import android.content.Context;
import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

import app.model.Referrer;
import app.model.SourceReferrer;

import moj.feature.login.numberverify.NumberVerifyActivity;
import moj.feature.login.numberverify.NumberVerifyMethod;
import moj.feature.login.prompt.VerifiedLoginPromptFragment;

import sq.e_2;

import kotlin.text.StringsKt;

@DebugMetadata(
   c = "moj.feature.login.prompt.VerifiedLoginPromptFragment$navigateToNumberVerify$1",
   f = "VerifiedLoginPromptFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class VerifiedNumberVerifyAction extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

   public final VerifiedLoginPromptFragment fragment;
   // Set by invoke, not by the constructor, so it is null until invoke runs.
   public Context context;

   public VerifiedNumberVerifyAction(VerifiedLoginPromptFragment fragment, Continuation<? super VerifiedNumberVerifyAction> continuation) {
      super(4, (Continuation) continuation);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object scope, Object context, Object activity, Object continuation) {
      VerifiedNumberVerifyAction action = new VerifiedNumberVerifyAction(this.fragment, (Continuation) continuation);
      // Throws ClassCastException if the second argument is not a Context.
      action.context = (Context) context;
      return action.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      e_2.Z(result);
      Context context = this.context;
      NumberVerifyActivity.Companion companion = NumberVerifyActivity.Companion;
      BaseBundle arguments = this.fragment.getArguments();
      String referrerName;
      // A missing arguments bundle and a missing REFERRER entry both give an empty string.
      if (arguments == null || (referrerName = arguments.getString("REFERRER")) == null) {
         referrerName = "";
      }

      Referrer referrer = this.fragment.referrer;
      // The post id comes from the same referrer, so the source event describes that referrer's
      // post.
      SourceReferrer sourceReferrer = referrer.toEventForPost(referrer.getPostId());
      NumberVerifyMethod method = NumberVerifyMethod.LOGIN;
      String profileHandle = this.fragment.profileHandle;
      String truncatedHandle = profileHandle;
      if (profileHandle != null) {
         // Keeps at most ten characters: a twelve-character handle keeps its first ten, shorter
         // handles pass whole, and null stays null.
         truncatedHandle = StringsKt.take(profileHandle, 10);
      }

      // Passes the context, the referrer name, the fixed tag "login", the source event, the LOGIN
      // method and the shortened handle, with 64 as the last argument.
      NumberVerifyActivity.Companion.start(companion, context, referrerName, "login", sourceReferrer, method, truncatedHandle, 64);
      return Unit.INSTANCE;
   }
}
