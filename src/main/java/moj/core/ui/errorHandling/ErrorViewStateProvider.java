/*
 * Zero-argument function that reports the container's touch state: invoke reads the container's
 * touchCallback at call time, so a callback set or cleared later is seen, and answers false when
 * none is set.
 */
package moj.core.ui.errorHandling;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ErrorViewStateProvider extends Lambda implements Function0 {
    public final ErrorViewContainer container;

    public ErrorViewStateProvider(ErrorViewContainer errorViewContainer) {
        super(0);
        this.container = errorViewContainer;
    }

    @Override
    public final Object invoke() {
        Function0<Boolean> function0 = this.container.touchCallback;
        return function0 != null ? function0.invoke().booleanValue() : false;
    }
}
