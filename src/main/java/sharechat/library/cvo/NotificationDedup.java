package sharechat.library.cvo;

/**
 * Pairs a notification id, empty by default, with a timestamp that starts at 0.
 */
public final class NotificationDedup {

    private String notifId = "";

    private long timeStamp;

    public final String getNotifId() {
        return this.notifId;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    public final void setNotifId(String str) {
        this.notifId = str;
    }

    public final void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
