/*
 * Reducer that logs an error about the monetise gift request and returns a new SendRequestState.
 * The new state is marked Ready and takes isVisibleSendGiftOption from the stored flag. It resets
 * the selected quantity to 0 and the gift entity to null, and keeps the join statuses and the
 * send-gift API state.
 */
package app.livestream.sendrequest;

import app.store.ReducerScope;
import app.util2.AppLogger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MonetiseFlagReducer extends Lambda<Object> implements Function1<Object, Object> {
   public final boolean isRequestFailed;

   public MonetiseFlagReducer(boolean isRequestFailed) {
      super(1);
      this.isRequestFailed = isRequestFailed;
   }

   @Override
   public final Object invoke(Object receiver) {
      ReducerScope scope = (ReducerScope) receiver;
      Intrinsics.checkNotNullParameter(scope, "$this$reduce");
      AppLogger.logError("SendRequestViewModel", "received error getMonetiseRequestGift()");
      // Mask 70 is 64 + 4 + 2, so sendGiftAPIState, previousState and sendRequestStatus come from
      // the current state. Ready, 0, the flag and null replace the other four fields.
      return SendRequestState.copy((SendRequestState) scope.getState(), InitialState.Ready.INSTANCE, null, null, 0, this.isRequestFailed, null, null, 70);
   }
}
