package in.calvirio.moj.manager.playmanager;

public final class R {

    private R() {
    }
}
