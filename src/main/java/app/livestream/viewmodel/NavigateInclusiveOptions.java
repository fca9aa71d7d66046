/*
 * Shared navigation options function that only sets launchSingleTop to true on the given
 * NavOptionsBuilder and returns Unit; passing a null builder throws instead.
 */
package app.livestream.viewmodel;

import androidx.navigation.NavOptionsBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateInclusiveOptions extends Lambda<Unit> implements Function1<NavOptionsBuilder, Unit> {
    public static final NavigateInclusiveOptions INSTANCE = new NavigateInclusiveOptions();

    public NavigateInclusiveOptions() {
        super(1);
    }

    @Override
    public final Unit invoke(NavOptionsBuilder navigate) {
        Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
        navigate.setLaunchSingleTop(true);
        return Unit.INSTANCE;
    }
}
