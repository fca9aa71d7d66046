/*
 * Zero-argument callback that reads the Compose state's Boolean at invoke time and passes it
 * unchanged to the presenter's onFlagToggled, whereas InvertFlagAction sends the negation.
 */
package in.calvirio.sharechat.web;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToggleFlagAction extends Lambda implements Function0 {
    public final WebViewActivity activity;

    public final State<Boolean> stateFlag;

    public ToggleFlagAction(WebViewActivity webViewActivity, State<Boolean> state) {
        super(0);
        this.activity = webViewActivity;
        this.stateFlag = state;
    }

    @Override
    public final Object invoke() {
        this.activity.getPresenter().onFlagToggled(this.stateFlag.getValue().booleanValue());
        return Unit.INSTANCE;
    }
}
