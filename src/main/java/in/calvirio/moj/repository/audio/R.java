package in.calvirio.moj.repository.audio;

public final class R {

    private R() {
    }
}
