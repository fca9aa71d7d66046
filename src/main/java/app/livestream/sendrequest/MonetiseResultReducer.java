/*
 * Reducer that applies a successful gift-metadata result to SendRequestState. It marks the state
 * Ready, shows the send-gift option, and stores the entity of the result's giftMeta. The entity is
 * null when the body has no giftMeta.
 */
package app.livestream.sendrequest;

import app.livestream8.ApiError;
import app.livestream8.GiftMetaBundle;
import app.livestream8.Result2;
import app.store.ReducerScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MonetiseResultReducer extends Lambda<Object> implements Function1<Object, Object> {
   public final Result2<GiftMetaBundle, ApiError.Failure> result;

   public MonetiseResultReducer(Result2<GiftMetaBundle, ApiError.Failure> result) {
      super(1);
      this.result = result;
   }

   @Override
   public final Object invoke(Object receiver) {
      ReducerScope scope = (ReducerScope) receiver;
      Intrinsics.checkNotNullParameter(scope, "$this$reduce");
      SendRequestState state = (SendRequestState) scope.getState();
      InitialState.Ready ready = InitialState.Ready.INSTANCE;
      // Requires a Success result, because the body is read through a direct cast.
      GiftMetaBundle.GiftMeta giftMeta = ((GiftMetaBundle) ((Result2.Success) this.result).body).giftMeta;
      // Mask 78 is 64 + 8 + 4 + 2, which keeps sendGiftAPIState, selectedGiftQuantity,
      // previousState and sendRequestStatus. initialState, visibility and the entity take Ready,
      // true and the extracted entity.
      return SendRequestState.copy(state, ready, null, null, 0, true, giftMeta != null ? giftMeta.entity : null, null, 78);
   }
}
