/*
 * Immutable result carrying only a success flag, compared by that flag, with hashCode returning 1
 * for true and 0 for false, so equal entities always share a hash.
 */
package app.livestream8;

public final class InStreamNudgeActionEntity {
    public final boolean success;

    public InStreamNudgeActionEntity(boolean success) {
        this.success = success;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof InStreamNudgeActionEntity) && this.success == ((InStreamNudgeActionEntity) obj).success;
    }

    public final int hashCode() {
        boolean success = this.success;
        if (success) {
            return 1;
        }
        return success ? 1 : 0;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("InStreamNudgeActionEntity(success=");
        sb.append(this.success);
        sb.append(")");
        return sb.toString();
    }
}
