/*
 * Coroutine body that repeats the last request action, chosen from previousState in the store's
 * current SendRequestState. SEND calls sendRequest again with the scope's session token. CANCEL
 * launches a cancel coroutine, and JOIN or JOIN_INVITE launch a join coroutine, both on the view
 * model's main-thread launcher. Any other status does nothing. The store scope arrives through
 * create, which builds a fresh instance and stores the scope for invokeSuspend to read. The body
 * has no suspension point, so it completes in one call.
 */
package app.livestream.sendrequest;

import app.livestream8.JoinStatus;
import app.livestream8.ParticipantRole;
import app.store.CoroutineLauncher;
import app.store.StoreScope;
import app.util.FlowUtils;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
   c = "moj.feature.live_stream_presentation.ui.features.send_requests.SendRequestViewModel$retryRequest$1",
   f = "SendRequestViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RetryRequestContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   // Set only by create. invokeSuspend casts it to StoreScope, so the body must run on an instance
   // produced by create.
   public Object scope;
   public final SendRequestViewModel viewModel;
   public final String liveStreamId;
   public final ParticipantRole role;
   public final String requestId;
   public final boolean isRetry;

   public RetryRequestContinuation(String liveStreamId, String requestId, Continuation continuation, ParticipantRole role, SendRequestViewModel viewModel, boolean isRetry) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.liveStreamId = liveStreamId;
      this.role = role;
      this.requestId = requestId;
      this.isRetry = isRetry;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // A new instance per launch keeps each run's scope apart from the template instance that
      // holds only the constructor arguments.
      RetryRequestContinuation continuation = new RetryRequestContinuation(this.liveStreamId, this.requestId, completion, this.role, this.viewModel, this.isRetry);
      continuation.scope = value;
      return (Continuation<Unit>) (Continuation) continuation;
   }

   @Override
   public final Object invoke(Object storeScope, Object completion) {
      // Runs the body directly. invokeSuspend returns Unit rather than COROUTINE_SUSPENDED because
      // nothing in it suspends.
      return ((RetryRequestContinuation) (Object) this.create((StoreScope) storeScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure, before any state is read.
      ResultKt.throwOnFailure(result);
      StoreScope storeScope = (StoreScope) this.scope;
      JoinStatus previousState = ((SendRequestState) storeScope.getState()).previousState;
      switch (previousState) {
         case SEND:
            // requestId and isRetry are passed through unchanged. The session token is read from
            // the store scope at retry time, not when the coroutine was built.
            this.viewModel.sendRequest(this.liveStreamId, FlowUtils.getSessionToken(storeScope), this.role, this.requestId, this.isRetry);
            break;
         case CANCEL: {
            SendRequestViewModel viewModel = this.viewModel;
            String liveStreamId = this.liveStreamId;
            ParticipantRole role = this.role;
            Intrinsics.checkNotNullParameter(liveStreamId, "liveStreamId");
            Intrinsics.checkNotNullParameter(role, "role");
            // A cancel retry forwards only liveStreamId and role; requestId and isRetry are not
            // used on this path.
            CoroutineLauncher.runOnMain(viewModel, true, new CancelRequestCoroutine(viewModel, liveStreamId, role, null));
            break;
         }
         case JOIN:
         case JOIN_INVITE: {
            SendRequestViewModel viewModel = this.viewModel;
            String liveStreamId = this.liveStreamId;
            Intrinsics.checkNotNullParameter(liveStreamId, "liveStreamId");
            // A join retry forwards only liveStreamId and a literal true; role, requestId and
            // isRetry are not used on this path.
            CoroutineLauncher.runOnMain(viewModel, true, new JoinRequestCoroutine(liveStreamId, null, viewModel, true));
            break;
         }
         // For any other status the retry is a no-op.
         default:
            break;
      }

      return Unit.INSTANCE;
   }
}
