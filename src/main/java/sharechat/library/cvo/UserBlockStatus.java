/*
 * An immutable holder of one flag.
 */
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

    /** Who blocked whom, as far as this user's block list tells. */
    public BlockStatus getStatus() {
        // Knowing only this user's side, it never reports BLOCKED_BY_THEM or BLOCKED_EACH_OTHER;
        // false gives NONE.
        return blockedByMe ? BlockStatus.BLOCKED_BY_ME : BlockStatus.NONE;
    }
}
