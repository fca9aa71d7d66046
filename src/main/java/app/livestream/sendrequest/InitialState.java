/*
 * Two singleton markers held in SendRequestState.initialState. Idle is set in a
 * default-constructed state, and Ready is set by either monetise reducer.
 */
package app.livestream.sendrequest;

public abstract class InitialState {
   private InitialState() {
   }

   public InitialState(int marker) {
      this();
   }

   public static final class Idle extends InitialState {
      public static final Idle INSTANCE = new Idle();

      private Idle() {
         super(0);
      }
   }

   public static final class Ready extends InitialState {
      public static final Ready INSTANCE = new Ready();

      private Ready() {
         super(0);
      }
   }
}
