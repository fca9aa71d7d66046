/*
 * Zero-argument callback given to the decline confirmation dialog as its dismiss action. It sends
 * a NotInterestedBottomSheetAction carrying false to the activity's campaign detail view model,
 * then calls onComplete on the captured navigation callbacks. Apart from that flag, it matches
 * ConfirmAction step for step.
 */
package in.calvirio.androidcommon.ecommerce.zallanex.ui;

import in.calvirio.androidcommon.ecommerce.zallanex.ui.screens.details.viewmodel.DetailsAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import nav.NavigationCallbacks;

public final class DismissAction extends Lambda<Unit> implements Function0<Unit> {
    public final ZallaNexActivity $this_run;
    public final NavigationCallbacks $this$CreatorPortalAppScreen;

    public DismissAction(ZallaNexActivity $receiver, NavigationCallbacks $captured_local_variable$1) {
        super(0);
        this.$this_run = $receiver;
        this.$this$CreatorPortalAppScreen = $captured_local_variable$1;
    }

    @Override
    public final Unit invoke() {
        this.$this_run.getCampaignDetailsViewModel().handleUserAction(new DetailsAction.NotInterestedBottomSheetAction(false));
        this.$this$CreatorPortalAppScreen.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
