/*
 * Navigation options function, shared through INSTANCE, that only turns on launchSingleTop in the
 * NavOptionsBuilder it is given and returns Unit; a null builder throws before anything is set.
 */
package app.livestream.viewmodel;

import androidx.navigation.NavOptionsBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateClearBackStackOptions extends Lambda<Unit> implements Function1<NavOptionsBuilder, Unit> {
    public static final NavigateClearBackStackOptions INSTANCE = new NavigateClearBackStackOptions();

    public NavigateClearBackStackOptions() {
        super(1);
    }

    @Override
    public final Unit invoke(NavOptionsBuilder navigate) {
        Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
        navigate.setLaunchSingleTop(true);
        return Unit.INSTANCE;
    }
}
