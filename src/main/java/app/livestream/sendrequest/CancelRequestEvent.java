/*
 * Defines the one-off UI events of the send-request flow. Events without data are shared
 * singletons held in INSTANCE fields. Events that carry data are built per use: an error message,
 * an amount, a toast text, a co-host entity, navigation texts, or login referral values. Every
 * subclass calls super(0), which only forwards to the private base constructor. Only the two
 * navigation events define value equality and hashing; every other event compares by identity,
 * because neither it nor the base overrides equals.
 */
package app.livestream.sendrequest;

import app.livestream8.SelfPotentialCoHostEntity;
import app.util2.ErrorMessage;

import kotlin.jvm.internal.Intrinsics;

public abstract class CancelRequestEvent {
   private CancelRequestEvent() {
   }

   /**
    * The int argument is ignored and only routes to the private constructor; every nested event
    * passes 0.
    */
   public CancelRequestEvent(int marker) {
      this();
   }

   public static final class DismissEvent extends CancelRequestEvent {
      /**
       * DismissEvent has no fields and no equals override, so consumers can match this one shared
       * instance with == or instanceof.
       */
      public static final CancelRequestEvent.DismissEvent INSTANCE = new CancelRequestEvent.DismissEvent();

      private DismissEvent() {
         super(0);
      }
   }

   public static final class Retry extends CancelRequestEvent {
      public static final CancelRequestEvent.Retry INSTANCE = new CancelRequestEvent.Retry();

      private Retry() {
         super(0);
      }
   }

   public static final class Cancel extends CancelRequestEvent {
      public static final CancelRequestEvent.Cancel INSTANCE = new CancelRequestEvent.Cancel();

      private Cancel() {
         super(0);
      }
   }

   public static final class ErrorAction extends CancelRequestEvent {
      public final String message;

      /**
       * The no-argument form leaves message null, so whoever handles an ErrorAction must cope with
       * an error that has no text.
       */
      public ErrorAction() {
         this(null);
      }

      public ErrorAction(String message) {
         super(0);
         this.message = message;
      }
   }

   public static final class AddBalanceAction extends CancelRequestEvent {
      public final int amount;

      /**
       * The amount is stored as given, with no range or sign check.
       */
      public AddBalanceAction(int amount) {
         super(0);
         this.amount = amount;
      }
   }

   public static final class ShowToastAction extends CancelRequestEvent {
      public final ErrorMessage message;

      /**
       * Only the resource-backed ErrorMessage variant is accepted, although the field is typed as
       * the general ErrorMessage.
       */
      public ShowToastAction(ErrorMessage.ResourceUiText message) {
         super(0);
         this.message = message;
      }
   }

   public static final class Done extends CancelRequestEvent {
      public static final CancelRequestEvent.Done INSTANCE = new CancelRequestEvent.Done();

      private Done() {
         super(0);
      }
   }

   public static final class ShowSelfPotentialCoHost extends CancelRequestEvent {
      public final SelfPotentialCoHostEntity selfPotentialCoHostEntity;

      public ShowSelfPotentialCoHost(SelfPotentialCoHostEntity selfPotentialCoHostEntity) {
         super(0);
         // Throws at construction if the entity is null, so the field is never null for consumers.
         Intrinsics.checkNotNullParameter(selfPotentialCoHostEntity, "selfPotentialCoHostEntity");
         this.selfPotentialCoHostEntity = selfPotentialCoHostEntity;
      }
   }

   public static final class Close extends CancelRequestEvent {
      public static final CancelRequestEvent.Close INSTANCE = new CancelRequestEvent.Close();

      private Close() {
         super(0);
      }
   }

   public static final class NavigateToCoHostUnLockableScreen extends CancelRequestEvent {
      public final String description;
      public final String buttonText;

      public NavigateToCoHostUnLockableScreen(String description, String buttonText) {
         super(0);
         Intrinsics.checkNotNullParameter(description, "description");
         Intrinsics.checkNotNullParameter(buttonText, "buttonText");
         this.description = description;
         this.buttonText = buttonText;
      }

      /**
       * Two events are equal when both description and buttonText are equal. Repeated navigations
       * with the same texts therefore compare equal.
       */
      @Override
      public final boolean equals(Object other) {
         if (this != other) {
            if (other instanceof CancelRequestEvent.NavigateToCoHostUnLockableScreen) {
               CancelRequestEvent.NavigateToCoHostUnLockableScreen event = (CancelRequestEvent.NavigateToCoHostUnLockableScreen) other;
               if (Intrinsics.areEqual(this.description, event.description) && Intrinsics.areEqual(this.buttonText, event.buttonText)) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public final int hashCode() {
         // Both strings are non-null, as the constructor checks guarantee, so no null branch is
         // needed. The result is description's hash times 31 plus buttonText's hash, which is
         // consistent with equals.
         return this.description.hashCode() * 31 + this.buttonText.hashCode();
      }

      @Override
      public final String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("NavigateToCoHostUnLockableScreen(description=");
         builder.append(this.description);
         builder.append(", buttonText=");
         builder.append(this.buttonText);
         builder.append(")");
         return builder.toString();
      }
   }

   public static final class NavigateToLogin extends CancelRequestEvent {
      public final String referrerComponent;
      public final String loginNudgeType;

      /**
       * Both fields are fixed constants, so every NavigateToLogin equals every other one and all
       * share one hash code.
       */
      public NavigateToLogin() {
         super(0);
         this.referrerComponent = "joinRequest";
         this.loginNudgeType = "LOGIN_NUDGE_FOR_SEND_JOIN_REQUEST";
      }

      @Override
      public final boolean equals(Object other) {
         if (this != other) {
            if (other instanceof CancelRequestEvent.NavigateToLogin) {
               CancelRequestEvent.NavigateToLogin event = (CancelRequestEvent.NavigateToLogin) other;
               if (Intrinsics.areEqual(this.referrerComponent, event.referrerComponent) && Intrinsics.areEqual(this.loginNudgeType, event.loginNudgeType)) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public final int hashCode() {
         return this.referrerComponent.hashCode() * 31 + this.loginNudgeType.hashCode();
      }

      @Override
      public final String toString() {
         return "NavigateToLogin(referrerComponent=" + this.referrerComponent + ", loginNudgeType=" + this.loginNudgeType + ")";
      }
   }

   public static final class Hide extends CancelRequestEvent {
      public static final CancelRequestEvent.Hide INSTANCE = new CancelRequestEvent.Hide();

      private Hide() {
         super(0);
      }
   }
}
