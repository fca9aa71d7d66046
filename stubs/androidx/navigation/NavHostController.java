package androidx.navigation;

import java.util.ArrayDeque;
import java.util.Deque;

/** Stand-in: navigation's host controller (navigation is not served): a back stack of entries, told to its listener on each change. */
public class NavHostController {
    private final Deque<NavBackStackEntry> backStack = new ArrayDeque<>();
    private Runnable listener;

    public void setOnChange(Runnable listener) {
        this.listener = listener;
    }

    public void navigate(NavBackStackEntry entry) {
        backStack.push(entry);
        if (listener != null) listener.run();
    }

    /** Leaves the current destination; false when it was the last. */
    public boolean popBackStack() {
        if (backStack.size() <= 1) return false;
        backStack.pop();
        if (listener != null) listener.run();
        return true;
    }

    public NavBackStackEntry getCurrentBackStackEntry() {
        return backStack.peek();
    }
}
