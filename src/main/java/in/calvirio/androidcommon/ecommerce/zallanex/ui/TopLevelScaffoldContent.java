/*
 * Composable body that lays out a Material Scaffold with every slot at its default except the
 * content. That content is a ScreenContentHost holding the activity, NavHostController and
 * BottomSheetNavigator. Together with ScreenContentHost, it forms the chain from the scaffold down
 * to the activity's NavigationComponent.
 */
package in.calvirio.androidcommon.ecommerce.zallanex.ui;

import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;

import com.google.accompanist.navigation.material.BottomSheetNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TopLevelScaffoldContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final ZallaNexActivity this$0;
    public final NavHostController $this_run;
    public final BottomSheetNavigator $theme;

    public TopLevelScaffoldContent(ZallaNexActivity $receiver, NavHostController $captured_local_variable$1, BottomSheetNavigator $captured_local_variable$2) {
        super(2);
        this.this$0 = $receiver;
        this.$this_run = $captured_local_variable$1;
        this.$theme = $captured_local_variable$2;
    }

    @Override
    public final Unit invoke(Composer $composer, Integer $changed) {
        // The scaffold is recomposed unless the change flags report no change and the composer
        // allows skipping; in that case skipToGroupEnd keeps the previous scaffold.
        if (!(($changed & 11) == 2 && $composer.getSkipping())) {
            ScaffoldKt.Scaffold(null, null, null, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, ComposableLambdaKt.composableLambda($composer, -141286493, new ScreenContentHost(this.this$0, this.$this_run, this.$theme)), $composer, 0, 12582912, 131071);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
