package sharechat.library.cvo;

/** Whether a user is blocked by this user. */
public final class UserBlockStatus {
    private final boolean blockedByMe;

    public UserBlockStatus(boolean blockedByMe) {
        this.blockedByMe = blockedByMe;
    }

    public boolean isBlockedByMe() {
        return blockedByMe;
    }
}
