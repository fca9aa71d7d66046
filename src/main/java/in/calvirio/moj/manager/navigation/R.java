package in.calvirio.moj.manager.navigation;

public final class R {

    private R() {
    }
}
