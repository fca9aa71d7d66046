/*
 * Stateless configuration block that sets a navigation argument's type to NavType.StringType.
 * Because invoke only calls setType on the builder it is given, the shared INSTANCE can be reused
 * for every declaration; its body is the same as CampaignIdNavArgument's.
 */
package in.calvirio.androidcommon.ecommerce.zallanex.ui;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WebViewUrlNavArgument extends Lambda<Unit> implements Function1<NavArgumentBuilder, Unit> {
    public static final WebViewUrlNavArgument INSTANCE = new WebViewUrlNavArgument();

    public WebViewUrlNavArgument() {
        super(1);
    }

    @Override
    public final Unit invoke(NavArgumentBuilder $this$navArgument) {
        Intrinsics.checkNotNullParameter($this$navArgument, "$this$navArgument");
        $this$navArgument.setType(NavType.StringType);
        return Unit.INSTANCE;
    }
}
