package androidx.navigation;

/** Stand-in: navigation-common's NavOptionsBuilder (the navigation library is not served); keeps the options set. */
public final class NavOptionsBuilder {
    private boolean launchSingleTop;

    public boolean getLaunchSingleTop() {
        return launchSingleTop;
    }

    public void setLaunchSingleTop(boolean launchSingleTop) {
        this.launchSingleTop = launchSingleTop;
    }

    private String popUpToRoute;
    private boolean popUpToInclusive;

    public String getPopUpToRoute() {
        return popUpToRoute;
    }

    public boolean getPopUpToInclusive() {
        return popUpToInclusive;
    }

    /** popUpTo(route) { ... }: pops back to [route] first (it too when the block sets inclusive). */
    public void popUpTo(kotlin.jvm.functions.Function1<? super navoptions.PopUpOptions, ?> builder, String route) {
        navoptions.PopUpOptions options = new navoptions.PopUpOptions();
        builder.invoke(options);
        popUpToRoute = route;
        popUpToInclusive = options.inclusive;
    }
}
