/*
 * Scaffold content body that only null-checks the padding it receives and renders the activity's
 * NavigationComponent with the captured NavHostController and BottomSheetNavigator.
 */
package in.calvirio.androidcommon.ecommerce.zallanex.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.google.accompanist.navigation.material.BottomSheetNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScreenContentHost extends Lambda<Unit> implements Function3<PaddingValues, Composer, Integer, Unit> {
    public final ZallaNexActivity this$0;
    public final NavHostController $this_run;
    public final BottomSheetNavigator $theme;

    public ScreenContentHost(ZallaNexActivity $receiver, NavHostController $captured_local_variable$1, BottomSheetNavigator $captured_local_variable$2) {
        super(3);
        this.this$0 = $receiver;
        this.$this_run = $captured_local_variable$1;
        this.$theme = $captured_local_variable$2;
    }

    @Override
    public final Unit invoke(PaddingValues it, Composer $composer, Integer $changed) {
        int changed = $changed.intValue();
        Intrinsics.checkNotNullParameter(it, "it");
        // When the change flags masked with 81 equal 16 and the composer is skipping,
        // skipToGroupEnd keeps the previous output. In every other case NavigationComponent is
        // called again.
        if ((changed & 81) != 16 || !$composer.getSkipping()) {
            // The flags combine the navigator's stability, shifted left by 3, with the constant
            // 520.
            this.this$0.NavigationComponent(this.$this_run, this.$theme, $composer, (BottomSheetNavigator.$stable << 3) | 520);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
