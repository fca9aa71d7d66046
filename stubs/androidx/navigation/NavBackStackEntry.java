package androidx.navigation;

import android.os.Bundle;

/** Stand-in: navigation's back-stack entry (navigation is not served): a destination's route on the stack and its arguments. */
public class NavBackStackEntry {
    public final String route;
    private final Bundle arguments;

    public NavBackStackEntry(String route) {
        this(route, new Bundle());
    }

    public NavBackStackEntry(String route, Bundle arguments) {
        this.route = route;
        this.arguments = arguments;
    }

    /**
     * Gives the route here, where navigation's gives a NavDestination.
     */
    public String getDestination() {
        return route;
    }

    public Bundle getArguments() {
        return arguments;
    }
}
