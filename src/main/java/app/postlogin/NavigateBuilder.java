/*
 * Stateless navigate-options block shared through one static instance. It pops the back stack up
 * to the name-completion route, and PopUpToBuilder makes that pop inclusive, so the
 * name-completion destination itself is removed too.
 */
package app.postlogin;

import androidx.navigation.NavOptionsBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class NavigateBuilder extends Lambda implements Function1 {
    public static final NavigateBuilder instance = new NavigateBuilder();

    public NavigateBuilder() {
        super(1);
    }

    @Override
    public final Object invoke(Object p0) {
        NavOptionsBuilder $this$navigate = (NavOptionsBuilder) p0;
        Intrinsics.checkNotNullParameter($this$navigate, "$this$navigate");
        $this$navigate.popUpTo(PopUpToBuilder.instance, Route.NameCompletionRoute.instance.route);
        return Unit.INSTANCE;
    }
}
