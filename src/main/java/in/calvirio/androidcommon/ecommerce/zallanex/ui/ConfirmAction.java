/*
 * Zero-argument callback given to the decline confirmation dialog as its confirm action. It sends
 * a NotInterestedBottomSheetAction carrying true to the activity's campaign detail view model,
 * then invokes onComplete on the captured navigation callbacks, so the view model gets the answer
 * before onComplete runs.
 */
package in.calvirio.androidcommon.ecommerce.zallanex.ui;

import in.calvirio.androidcommon.ecommerce.zallanex.ui.screens.details.viewmodel.DetailsAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import nav.NavigationCallbacks;

public final class ConfirmAction extends Lambda<Unit> implements Function0<Unit> {
    public final ZallaNexActivity $this_run;
    public final NavigationCallbacks $this$CreatorPortalAppScreen;

    public ConfirmAction(ZallaNexActivity $receiver, NavigationCallbacks $captured_local_variable$1) {
        super(0);
        this.$this_run = $receiver;
        this.$this$CreatorPortalAppScreen = $captured_local_variable$1;
    }

    @Override
    public final Unit invoke() {
        this.$this_run.getCampaignDetailsViewModel().handleUserAction(new DetailsAction.NotInterestedBottomSheetAction(true));
        this.$this$CreatorPortalAppScreen.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
