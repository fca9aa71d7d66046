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
}
