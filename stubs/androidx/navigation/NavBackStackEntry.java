// Stand-in: navigation's back-stack entry (navigation is not served): a destination's route on the stack.
package androidx.navigation;

public final class NavBackStackEntry {
    public final String route;

    public NavBackStackEntry(String route) {
        this.route = route;
    }
}
