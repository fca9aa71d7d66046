/*
 * Immutable state of the send-request flow. It holds a load marker, the current and previous join
 * status, the selected gift quantity, whether the send-gift option is visible, the gift entity and
 * the send-gift API state. Reducers never mutate it; they build a new instance through the static
 * copy, whose bitmask chooses which fields carry over from the old state. equals and hashCode
 * cover all seven fields, so states with the same contents compare equal.
 */
package app.livestream.sendrequest;

import app.livestream8.GiftMetaBundle;
import app.livestream8.JoinStatus;
import kotlin.jvm.internal.Intrinsics;
import quickgifting.SendGiftApiState;

public final class SendRequestState {
   public final InitialState initialState;
   public final JoinStatus sendRequestStatus;
   /**
    * Read by the retry coroutine to pick which action to repeat.
    */
   public final JoinStatus previousState;
   public final int selectedGiftQuantity;
   public final boolean isVisibleSendGiftOption;
   /**
    * The only nullable field. null means no gift metadata is known, and equals and hashCode both
    * allow for it.
    */
   public final GiftMetaBundle.GiftMeta.Entity giftMetaEntity;
   public final SendGiftApiState sendGiftAPIState;

   public SendRequestState(InitialState initialState, JoinStatus sendRequestStatus, JoinStatus previousState, int selectedGiftQuantity, boolean isVisibleSendGiftOption, GiftMetaBundle.GiftMeta.Entity giftMetaEntity, SendGiftApiState sendGiftAPIState) {
      Intrinsics.checkNotNullParameter(initialState, "initialState");
      Intrinsics.checkNotNullParameter(sendRequestStatus, "sendRequestStatus");
      Intrinsics.checkNotNullParameter(previousState, "previousState");
      Intrinsics.checkNotNullParameter(sendGiftAPIState, "sendGiftAPIState");
      this.initialState = initialState;
      this.sendRequestStatus = sendRequestStatus;
      this.previousState = previousState;
      this.selectedGiftQuantity = selectedGiftQuantity;
      this.isVisibleSendGiftOption = isVisibleSendGiftOption;
      this.giftMetaEntity = giftMetaEntity;
      this.sendGiftAPIState = sendGiftAPIState;
   }

   public final JoinStatus getSendRequestStatus() {
      return this.sendRequestStatus;
   }

   public final JoinStatus getPreviousState() {
      return this.previousState;
   }

   public final GiftMetaBundle.GiftMeta.Entity getGiftMetaEntity() {
      return this.giftMetaEntity;
   }

   // each set bit of mask keeps the value of the given state instead of the passed argument
   public static SendRequestState copy(SendRequestState state, InitialState initialState, JoinStatus sendRequestStatus, JoinStatus previousState, int selectedGiftQuantity, boolean isVisibleSendGiftOption, GiftMetaBundle.GiftMeta.Entity giftMetaEntity, SendGiftApiState sendGiftAPIState, int mask) {
      // Bits follow constructor order: 1 is initialState, 2 sendRequestStatus, 4 previousState, 8
      // quantity, 16 visibility, 32 entity and 64 API state. Mask 0 takes every argument. For
      // example, mask 70 keeps the API state and both statuses from the old state.
      InitialState newInitialState = initialState;
      if ((mask & 1) != 0) {
         newInitialState = state.initialState;
      }

      JoinStatus newSendRequestStatus = sendRequestStatus;
      if ((mask & 2) != 0) {
         newSendRequestStatus = state.sendRequestStatus;
      }

      JoinStatus newPreviousState = previousState;
      if ((mask & 4) != 0) {
         newPreviousState = state.previousState;
      }

      int newQuantity = selectedGiftQuantity;
      if ((mask & 8) != 0) {
         newQuantity = state.selectedGiftQuantity;
      }

      boolean newVisible = isVisibleSendGiftOption;
      if ((mask & 16) != 0) {
         newVisible = state.isVisibleSendGiftOption;
      }

      GiftMetaBundle.GiftMeta.Entity newEntity = giftMetaEntity;
      if ((mask & 32) != 0) {
         newEntity = state.giftMetaEntity;
      }

      SendGiftApiState newApiState = sendGiftAPIState;
      if ((mask & 64) != 0) {
         newApiState = state.sendGiftAPIState;
      }

      // The null checks run after masking. A null argument is therefore allowed when its bit is
      // set, because the old non-null value replaces it.
      Intrinsics.checkNotNullParameter(newInitialState, "initialState");
      Intrinsics.checkNotNullParameter(newSendRequestStatus, "sendRequestStatus");
      Intrinsics.checkNotNullParameter(newPreviousState, "previousState");
      Intrinsics.checkNotNullParameter(newApiState, "sendGiftAPIState");
      return new SendRequestState(newInitialState, newSendRequestStatus, newPreviousState, newQuantity, newVisible, newEntity, newApiState);
   }

   /**
    * The mask is ignored. Every default state starts Idle with SEND as both current and previous
    * status, quantity 0, the gift option visible, no entity and an Idle API state.
    */
   public SendRequestState(int mask) {
      this(InitialState.Idle.INSTANCE, JoinStatus.SEND, JoinStatus.SEND, 0, true, null, SendGiftApiState.Idle.INSTANCE);
   }

   public SendRequestState() {
      this(0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SendRequestState(initialState=");
      builder.append(this.initialState);
      builder.append(", sendRequestStatus=");
      builder.append(this.sendRequestStatus);
      builder.append(", previousState=");
      builder.append(this.previousState);
      builder.append(", selectedGiftQuantity=");
      builder.append(this.selectedGiftQuantity);
      builder.append(", isVisibleSendGiftOption=");
      builder.append(this.isVisibleSendGiftOption);
      builder.append(", giftMetaEntity=");
      builder.append(this.giftMetaEntity);
      builder.append(", sendGiftAPIState=");
      builder.append(this.sendGiftAPIState);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      int initialHash = this.initialState.hashCode();
      int statusHash = this.sendRequestStatus.hashCode();
      int previousHash = this.previousState.hashCode();
      int quantity = this.selectedGiftQuantity;
      int visible = this.isVisibleSendGiftOption ? 1 : 0;

      GiftMetaBundle.GiftMeta.Entity entity = this.giftMetaEntity;
      int entityHash;
      if (entity == null) {
         entityHash = 0;
      } else {
         entityHash = entity.hashCode();
      }

      // A 31-multiplier chain in field order. The boolean adds 1 or 0, and a null entity adds 0.
      return (((((initialHash * 31 + statusHash) * 31 + previousHash) * 31 + quantity) * 31 + visible) * 31 + entityHash) * 31 + this.sendGiftAPIState.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SendRequestState) {
            SendRequestState state = (SendRequestState) other;
            // The enum statuses compare by reference; the other references use the null-safe
            // areEqual.
            if (Intrinsics.areEqual(this.initialState, state.initialState) && this.sendRequestStatus == state.sendRequestStatus && this.previousState == state.previousState && this.selectedGiftQuantity == state.selectedGiftQuantity && this.isVisibleSendGiftOption == state.isVisibleSendGiftOption && Intrinsics.areEqual(this.giftMetaEntity, state.giftMetaEntity) && Intrinsics.areEqual(this.sendGiftAPIState, state.sendGiftAPIState)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
