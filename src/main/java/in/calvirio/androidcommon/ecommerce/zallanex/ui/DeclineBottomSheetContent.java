/*
 * Bottom-sheet content that shows a confirm dialog for declining a campaign. The title, subheading
 * and two button texts come from the decline configuration of the view model's page state when
 * that state is Active, each paired with a string resource. ConfirmAction and DismissAction are
 * built on the same activity and navigation callbacks. Both report the user's choice to the
 * campaign detail view model and then call onComplete.
 */
package in.calvirio.androidcommon.ecommerce.zallanex.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.navigation.NavBackStackEntry;

import app.campaign.DeclineBottomSheetConfigData;

import app.campaign.ui.ConfirmDialogs;

import in.calvirio.androidcommon.ecommerce.zallanex.ui.screens.details.viewmodel.CampaignDetailState;
import in.calvirio.androidcommon.ecommerce.zallanex.ui.screens.details.viewmodel.PageState;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nav.NavigationCallbacks;

import app.core.util.TextUrlUtils;

public final class DeclineBottomSheetContent extends Lambda<Unit> implements Function4<ColumnScope, NavBackStackEntry, Composer, Integer, Unit> {
    public final CampaignDetailState $viewModel;
    public final NavigationCallbacks $this$CreatorPortalAppScreen;
    public final ZallaNexActivity $this_run;

    public DeclineBottomSheetContent(NavigationCallbacks $captured_local_variable$0, ZallaNexActivity $receiver, CampaignDetailState $captured_local_variable$2) {
        super(4);
        this.$viewModel = $captured_local_variable$2;
        this.$this$CreatorPortalAppScreen = $captured_local_variable$0;
        this.$this_run = $receiver;
    }

    @Override
    public final Unit invoke(ColumnScope $this$bottomSheet, NavBackStackEntry it, Composer $composer, Integer $changed) {
        DeclineBottomSheetConfigData declineBottomSheetConfigData;
        Intrinsics.checkNotNullParameter($this$bottomSheet, "$this$bottomSheet");
        Intrinsics.checkNotNullParameter(it, "it");
        DeclineBottomSheetConfigData configData = null;
        PageState pageState = this.$viewModel.pageState;
        // Any page state that is not Active is treated as having no configuration, so every text
        // is paired with a null field.
        if (!(pageState instanceof PageState.Active)) {
            pageState = null;
        }
        PageState.Active active = (PageState.Active) pageState;
        if (active != null) {
            declineBottomSheetConfigData = active.declineBottomSheetConfigData;
        } else {
            declineBottomSheetConfigData = null;
        }
        ZallaNexActivity.ListingScreen(this.$this$CreatorPortalAppScreen, $composer);
        // configData ends up equal to declineBottomSheetConfigData, null included; the check only
        // copies the value across.
        if (declineBottomSheetConfigData != null) {
            configData = declineBottomSheetConfigData;
        }
        // Each text goes through orDefault together with a resource string, for example the config
        // title with decline_request and the secondary text with cancel. When no config exists,
        // the field passed is null. The confirm callback comes before the dismiss callback in the
        // argument list.
        ConfirmDialogs.showConfirmDialog(0, 1, $composer, null, TextUrlUtils.orDefault(configData == null ? null : configData.title, StringResources_androidKt.stringResource(R.string.decline_request, $composer)), TextUrlUtils.orDefault(configData == null ? null : configData.subHeading, StringResources_androidKt.stringResource(R.string.campaign_will_be_removed, $composer)), TextUrlUtils.orDefault(configData == null ? null : configData.primary, StringResources_androidKt.stringResource(R.string.confirm, $composer)), TextUrlUtils.orDefault(configData == null ? null : configData.secondary, StringResources_androidKt.stringResource(R.string.cancel, $composer)), new ConfirmAction(this.$this_run, this.$this$CreatorPortalAppScreen), new DismissAction(this.$this_run, this.$this$CreatorPortalAppScreen));
        return Unit.INSTANCE;
    }
}
