package in.calvirio.moj.repository.qcNotification;

public final class R {

    private R() {
    }
}
