package in.calvirio.livestream.video.agora;

public final class R {

    public static final class string {

        public static final int app_name = 2113994752;

        private string() {
        }
    }

    private R() {
    }
}
