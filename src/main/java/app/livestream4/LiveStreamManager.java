package app.livestream4;

public class LiveStreamManager {
}
