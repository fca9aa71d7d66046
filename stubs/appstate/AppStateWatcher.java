package appstate;

/** Stand-in: Firebase Performance's app-state monitor under a renamed name; watches nothing. */
public final class AppStateWatcher {
    private static final AppStateWatcher instance = new AppStateWatcher();

    public static AppStateWatcher getInstance() {
        return instance;
    }
}
