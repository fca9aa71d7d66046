package in.calvirio.livestream.video.tencent;

public final class R {

    private R() {
    }
}
