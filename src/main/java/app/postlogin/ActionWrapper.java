/*
 * Wraps a zero-argument callback as a Kotlin Lambda. NameCompletionContent keeps one in the
 * composer and hands it to BackHandlers.register, so invoking it runs onDismiss.
 */
package app.postlogin;

import kotlin.Unit;

import functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActionWrapper extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public ActionWrapper(Function0<Unit> action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
