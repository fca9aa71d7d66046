/*
 * Destination body that wraps the campaign detail screen in a modal bottom-sheet layout driven by
 * the given BottomSheetNavigator. For each back-stack entry it builds a CampaignDetailsContent
 * from the activity, the navigation callbacks and that entry, so sheet destinations open over the
 * detail screen.
 */
package in.calvirio.androidcommon.ecommerce.zallanex.ui;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavBackStackEntry;

import colors.ApprovalColors;

import com.google.accompanist.navigation.material.BottomSheetKt;
import com.google.accompanist.navigation.material.BottomSheetNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nav.NavigationCallbacks;

import app.theme2.ThemeColors;

public final class DetailsScaffoldContent extends Lambda<Unit> implements Function3<NavBackStackEntry, Composer, Integer, Unit> {
    public final BottomSheetNavigator $theme;
    public final int $this_composable;
    public final ZallaNexActivity $this_run;
    public final NavigationCallbacks $this$CreatorPortalAppScreen;

    public DetailsScaffoldContent(BottomSheetNavigator $theme, int $captured_local_variable$1, ZallaNexActivity $receiver, NavigationCallbacks $captured_local_variable$3) {
        super(3);
        this.$theme = $theme;
        this.$this_composable = $captured_local_variable$1;
        this.$this_run = $receiver;
        this.$this$CreatorPortalAppScreen = $captured_local_variable$3;
    }

    @Override
    public final Unit invoke(NavBackStackEntry it, Composer $composer, Integer $changed) {
        NavBackStackEntry navBackStackEntry = it;
        Intrinsics.checkNotNullParameter(navBackStackEntry, "backStackEntry");
        // The scrim behind an open sheet uses the fixed ApprovalColors value, while the sheet
        // background follows the current theme colours.
        long scaffoldColor = ApprovalColors.scrimColor;
        long backgroundColor = ThemeColors.current($composer).background();
        // 16 becomes the radius of both top corners.
        float f = (float) 16;
        // Only the top corners of the sheet are rounded.
        BottomSheetKt.ModalBottomSheetLayout(this.$theme, (Modifier) null, RoundedCornerShapeKt.RoundedCornerShape(f, f, 0.0f, 0.0f, 12), 0.0f, backgroundColor, 0L, scaffoldColor, ComposableLambdaKt.composableLambda($composer, 1595486051, new CampaignDetailsContent(this.$this_run, this.$this$CreatorPortalAppScreen, navBackStackEntry)), $composer, BottomSheetNavigator.$stable | 12582912 | ((this.$this_composable >> 3) & 14), 42);
        return Unit.INSTANCE;
    }
}
