/*
 * Zero-argument callback that only calls onComplete on the captured NavigationCallbacks.
 * WebViewScreen passes it to the web view screen, so that screen's callback reaches the same
 * onComplete the decline dialog actions use.
 */
package in.calvirio.androidcommon.ecommerce.zallanex.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import nav.NavigationCallbacks;

public final class InvokeStateCallback extends Lambda<Unit> implements Function0<Unit> {
    public final NavigationCallbacks $state;

    public InvokeStateCallback(NavigationCallbacks $captured_local_variable$0) {
        super(0);
        this.$state = $captured_local_variable$0;
    }

    @Override
    public final Unit invoke() {
        this.$state.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
