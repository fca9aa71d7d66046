// Stand-in: navigation's back-stack entry (navigation is not served): a destination's route on the stack.
package androidx.navigation;

public final class NavBackStackEntry {
    public final String route;

    public NavBackStackEntry(String route) {
        this.route = route;
package androidx.navigation;

import android.os.Bundle;

/** Stand-in: navigation's back-stack entry (navigation is not served): a destination and its arguments. */
public final class NavBackStackEntry {
    private final String destination;
    private final Bundle arguments;

    public NavBackStackEntry(String destination, Bundle arguments) {
        this.destination = destination;
        this.arguments = arguments;
    }

    public String getDestination() {
        return destination;
    }

    public Bundle getArguments() {
        return arguments;
    }
}
