/*
 * Shared navigation options function that only enables launchSingleTop on the NavOptionsBuilder
 * passed in and returns Unit; a null builder makes it throw.
 */
package app.livestream.viewmodel;

import androidx.navigation.NavOptionsBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateSaveStateOptions extends Lambda<Unit> implements Function1<NavOptionsBuilder, Unit> {
    public static final NavigateSaveStateOptions INSTANCE = new NavigateSaveStateOptions();

    public NavigateSaveStateOptions() {
        super(1);
    }

    @Override
    public final Unit invoke(NavOptionsBuilder navigate) {
        Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
        navigate.setLaunchSingleTop(true);
        return Unit.INSTANCE;
    }
}
