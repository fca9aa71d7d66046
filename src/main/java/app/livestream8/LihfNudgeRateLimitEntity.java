/*
 * Immutable pair of a daily count and a last-write timestamp, with value equality, hashing and a
 * readable toString.
 */
package app.livestream8;

import util2.LongFormatter;
import unnamed.TextBuilderKt;

public final class LihfNudgeRateLimitEntity {
    public final int todayCount;
    public final long lastWriteTs;

    /**
     * No validation is done: any int count and any long timestamp are stored as given.
     */
    public LihfNudgeRateLimitEntity(int todayCount, long lastWriteTs) {
        this.todayCount = todayCount;
        this.lastWriteTs = lastWriteTs;
    }

    public final String toString() {
        StringBuilder sb = TextBuilderKt.create("LihfNudgeRateLimitEntity(todayCount=");
        sb.append(this.todayCount);
        sb.append(", lastWriteTs=");
        return LongFormatter.appendLong(sb, this.lastWriteTs, ')');
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LihfNudgeRateLimitEntity)) return false;
        LihfNudgeRateLimitEntity lihfNudgeRateLimitEntity = (LihfNudgeRateLimitEntity) other;
        if (this.todayCount != lihfNudgeRateLimitEntity.todayCount) return false;
        if (this.lastWriteTs != lihfNudgeRateLimitEntity.lastWriteTs) return false;
        return true;
    }

    public final int hashCode() {
        int i = this.todayCount * 31;
        long j = this.lastWriteTs;
        // Folds the long by XORing its high and low 32-bit halves, as Long.hashCode does, then
        // adds todayCount * 31; for example count 2 with lastWriteTs 1 gives 62 + 1 = 63.
        return ((i + (int) ((j >>> 32) ^ j)));
    }
}
