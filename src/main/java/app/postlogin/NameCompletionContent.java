/*
 * Supplies the body of the name-completion navigation destination. Each composition registers a
 * back-press handler that calls onDismiss, then links the view model's side effects to the same
 * onDismiss and draws NameCompletionRoute with the view model and referrer. The back handler is an
 * ActionWrapper kept in the composer's remembered slot and rebuilt only when onDismiss changes.
 */
package app.postlogin;

import activitycompose.BackHandlers;

import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;

import functions.Function0;
import functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import in.calvirio.sharechat.postLoginPrompts.nameCompletion.NameCompletionVM;

import ui.topbar.NameCompletionScreenKt;

import app.model.Referrer;

import runtime.ComposeTracing;
import compose.runtime.Composer;

public final class NameCompletionContent extends Lambda implements Function3 {

    public final NameCompletionVM viewModel;
    public final Function0<Unit> onDismiss;
    public final Referrer scope;

    public NameCompletionContent(NameCompletionVM vm, Function0<Unit> onDismiss, Referrer referrer) {
        super(3);
        viewModel = vm;
        this.onDismiss = onDismiss;
        scope = referrer;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Arguments arrive untyped: the back stack entry, the Composer, and an int of change flags
        // that is read and then ignored.
        NavBackStackEntry it = (NavBackStackEntry) p0;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        Intrinsics.checkNotNullParameter(it, "it");
        ComposeTracing.Marker marker = ComposeTracing.MARKER;
        Function0<Unit> callback = this.onDismiss;
        // Each startReplaceableGroup here is paired with an endReplaceableGroup below, inner group
        // first; leaving one unclosed throws off the composer's group tracking.
        composer.startReplaceableGroup(163058230);
        composer.startReplaceableGroup(1157296644);
        boolean changed = composer.changed(callback);
        Object remembered = composer.rememberedValue();
        // Reuse the remembered back-press action unless the callback changed.
        remember: {
            if (!changed) {
                Composer.Companion.getClass();
                if (remembered != Composer.Companion.Empty) {
                    break remember;
                }
            }
            // Reached on first composition, when the slot still holds the Empty sentinel, or after
            // onDismiss changed; storing the new wrapper lets later passes skip allocating one.
            remembered = new ActionWrapper(callback);
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceableGroup();
        BackHandlers.register(0, 1, composer, (Function0) remembered, false);
        composer.endReplaceableGroup();
        PostLoginScreenKt.handleNameCompletionSideEffects(viewModel.getSideEffects(), this.onDismiss, composer, 8);
        NameCompletionScreenKt.NameCompletionRoute(viewModel, scope, composer, 72);
        return Unit.INSTANCE;
    }
}
