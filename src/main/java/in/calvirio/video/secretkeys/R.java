package in.calvirio.video.secretkeys;

public final class R {
  private R() {
  }
}
