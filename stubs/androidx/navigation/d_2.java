package androidx.navigation;

/** Stand-in: navigation's NavBackStackEntry under a minified name; c is its destination (i its route), a() its arguments. */
public final class d_2 extends NavBackStackEntry {
    public final Destination c;

    public d_2(NavBackStackEntry entry) {
        super(entry.route, entry.getArguments());
        this.c = new Destination(entry.route);
    }

    public android.os.Bundle a() {
        return getArguments();
    }

    public static final class Destination {
        public final String i;

        Destination(String route) {
            this.i = route;
        }
    }
}
