package in.calvirio.moj.repository.download;

public final class R {

    private R() {
    }
}
