/*
 * Navigation options function, reached through INSTANCE, whose only effect is turning on
 * launchSingleTop in the NavOptionsBuilder it gets; it returns Unit and throws on a null builder.
 */
package app.livestream.viewmodel;

import androidx.navigation.NavOptionsBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateRestoreStateOptions2 extends Lambda<Unit> implements Function1<NavOptionsBuilder, Unit> {
    public static final NavigateRestoreStateOptions2 INSTANCE = new NavigateRestoreStateOptions2();

    public NavigateRestoreStateOptions2() {
        super(1);
    }

    @Override
    public final Unit invoke(NavOptionsBuilder navigate) {
        Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
        navigate.setLaunchSingleTop(true);
        return Unit.INSTANCE;
    }
}
