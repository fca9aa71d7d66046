/*
 * Handles picking a suggested value. It turns off the static name-prefill flag in
 * PostSignUpScreenKt, reports the pick for tracking, stores it in the shared state, and then
 * requests a handle availability check for it through onAction.
 */
package moj.feature.login.postsignup;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import login2.ProfileIntent;

public final class SelectAndNotifyAction extends Lambda implements Function0 {
    public final Function1<ProfileIntent, Unit> $onAction;
    public final String $selectedValue;
    public final MutableState<String> $selectedValueState;

    public SelectAndNotifyAction(Function1<? super ProfileIntent, Unit> onAction, String selectedValue, MutableState<String> selectedValueState) {
        super(0);
        this.$onAction = (Function1<ProfileIntent, Unit>) onAction;
        this.$selectedValue = selectedValue;
        this.$selectedValueState = selectedValueState;
    }

    @Override
    public final Object invoke() {
        // The flag is static, so clearing it affects every screen instance, not just this one.
        PostSignUpScreenKt.shouldPrefillName = false;
        this.$onAction.invoke(new ProfileIntent.TrackNameEvent(this.$selectedValue));
        // The state is updated before the availability request is sent, and both use the same
        // value.
        this.$selectedValueState.setValue(this.$selectedValue);
        this.$onAction.invoke(new ProfileIntent.CheckHandleAvailability(this.$selectedValue));
        return Unit.INSTANCE;
    }
}
