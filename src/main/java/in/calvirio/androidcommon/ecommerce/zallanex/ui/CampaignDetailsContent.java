/*
 * Composable body that draws the campaign detail screen for one navigation back-stack entry. It
 * reads the campaign id from the entry's arguments and takes the detail view model from the
 * activity. It passes both to CampaignDetailScreen, along with five callback objects that each
 * hold the same activity, so the screen's user actions are routed back into that activity.
 */
package in.calvirio.androidcommon.ecommerce.zallanex.ui;

import android.os.BaseBundle;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import app.campaigndetail.CampaignDetailScreenKt;

import in.calvirio.androidcommon.ecommerce.zallanex.ui.screens.details.viewmodel.CampaignDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import nav.NavigationCallbacks;

public final class CampaignDetailsContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final ZallaNexActivity $this_run;
    public final NavigationCallbacks $this$CreatorPortalAppScreen;
    public final NavBackStackEntry $backStackEntry;

    public CampaignDetailsContent(ZallaNexActivity $receiver, NavigationCallbacks $captured_local_variable$1, NavBackStackEntry $captured_local_variable$2) {
        super(2);
        this.$this_run = $receiver;
        this.$this$CreatorPortalAppScreen = $captured_local_variable$1;
        this.$backStackEntry = $captured_local_variable$2;
    }

    @Override
    public final Unit invoke(Composer $composer, Integer $changed) {
        // The body is skipped through skipToGroupEnd only when the change flags report nothing
        // changed and the composer allows skipping. In every other case the whole screen is
        // emitted again.
        if (!(($changed & 11) == 2 && $composer.getSkipping())) {
            ZallaNexActivity.ListingScreen(this.$this$CreatorPortalAppScreen, $composer);
            CampaignDetailsViewModel campaignDetailsViewModel = this.$this_run.getCampaignDetailsViewModel();
            BaseBundle arguments = this.$backStackEntry.getArguments();
            String campaignId;
            // A missing bundle or a missing campaignId key both give an empty id instead of null.
            if (arguments == null || (campaignId = arguments.getString("campaignId")) == null) {
                campaignId = "";
            }
            CampaignDetailScreenKt.CampaignDetailScreen(null, campaignDetailsViewModel, this.$this$CreatorPortalAppScreen, campaignId, new RequestPermissionsAction(this.$this_run), new NavigateToScreenAction(this.$this_run), new NavigateToRouteAction(this.$this_run), new OnItemSelectedLauncher(this.$this_run), new OpenPostLambda(this.$this_run), $composer, 576, 1);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
