/*
 * Collects a flow of Result2 values and reacts to each one on the view model's main-thread
 * launcher. An Error starts a coroutine that carries that result. A Success starts a coroutine
 * bound to the view model. Any other result is ignored.
 */
package app.livestream.sendrequest;

import app.livestream8.Result2;
import app.store.CoroutineLauncher;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

public final class DeclineRequestCollector implements FlowCollector {
   public final SendRequestViewModel viewModel;

   public DeclineRequestCollector(SendRequestViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // The cast assumes the flow emits only Result2 values. emit returns Unit at once and does
      // not wait for the launched coroutine.
      Result2 result = (Result2) value;
      if (result instanceof Result2.Error) {
         CoroutineLauncher.runOnMain(this.viewModel, true, new DeclineRequestEmitCoroutine(result, null));
      } else if (result instanceof Result2.Success) {
         SendRequestViewModel viewModel = this.viewModel;
         CoroutineLauncher.runOnMain(viewModel, true, new DeclineRequestSuccessCoroutine(viewModel, null));
      }

      return Unit.INSTANCE;
   }
}
