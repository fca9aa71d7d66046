/*
 * Immutable set of tuning values for network strength handling: an enabled flag, five float
 * thresholds and four integer counts. A no-argument constructor supplies a fixed default set, and
 * equals, hashCode and toString cover every field in the order enabled, the five thresholds, then
 * the four counts.
 */
package app.livestream8;

import util2.FloatHashUtils;
import com.squareup.wire.a_2;
import unnamed.TextBuilderKt;

public final class NetworkStrengthConfigEntity {
    public final float excellentStrengthThreshold;
    public final float averageStrengthThreshold;
    public final float poorStrengthThreshold;
    public final float badStrengthThreshold;
    public final float stripThreshold;
    public final int stripVisibilityEventCount;
    public final int windowSize;
    public final int noOfEventsForExcellentStrength;
    public final int stripRateLimitEventCount;
    public final boolean enabled;

    public NetworkStrengthConfigEntity() {
        // Defaults by position: enabled false, excellentStrengthThreshold 2.0,
        // averageStrengthThreshold 3.0, poorStrengthThreshold 4.0, badStrengthThreshold 6.0,
        // stripThreshold 5.0, stripVisibilityEventCount 3, windowSize 5,
        // noOfEventsForExcellentStrength 5, stripRateLimitEventCount 15.
        this(false, 2.0f, 3.0f, 4.0f, 6.0f, 5.0f, 3, 5, 5, 15);
    }

    public final int hashCode() {
        // Starts from (enabled ? 1 : 0) * 31 and folds the five thresholds, innermost first,
        // through FloatHashUtils.hashCombine with multiplier 31. It then adds each count and
        // multiplies by 31 between them, ending with stripRateLimitEventCount added without a
        // further multiply.
        return (((((((((FloatHashUtils.hashCombine(this.stripThreshold, FloatHashUtils.hashCombine(this.badStrengthThreshold, FloatHashUtils.hashCombine(this.poorStrengthThreshold, FloatHashUtils.hashCombine(this.averageStrengthThreshold, FloatHashUtils.hashCombine(this.excellentStrengthThreshold, (this.enabled ? 1 : 0) * 31, 31), 31), 31), 31), 31) + this.stripVisibilityEventCount) * 31) + this.windowSize) * 31) + this.noOfEventsForExcellentStrength) * 31) + this.stripRateLimitEventCount)));
    }

    public final String toString() {
        StringBuilder sb = TextBuilderKt.create("NetworkStrengthConfigEntity(enabled=");
        sb.append(this.enabled);
        sb.append(", excellentStrengthThreshold=");
        sb.append(this.excellentStrengthThreshold);
        sb.append(", averageStrengthThreshold=");
        sb.append(this.averageStrengthThreshold);
        sb.append(", poorStrengthThreshold=");
        sb.append(this.poorStrengthThreshold);
        sb.append(", badStrengthThreshold=");
        sb.append(this.badStrengthThreshold);
        sb.append(", stripThreshold=");
        sb.append(this.stripThreshold);
        sb.append(", stripVisibilityEventCount=");
        sb.append(this.stripVisibilityEventCount);
        sb.append(", windowSize=");
        sb.append(this.windowSize);
        sb.append(", noOfEventsForExcellentStrength=");
        sb.append(this.noOfEventsForExcellentStrength);
        sb.append(", stripRateLimitEventCount=");
        // Finishes the text with the last count and a closing parenthesis.
        return a_2.a(sb, this.stripRateLimitEventCount, ')');
    }

    /**
     * The parameter order differs from the field declaration order, so positional calls must
     * follow this list with enabled first; no range or ordering between the thresholds is
     * enforced.
     */
    public NetworkStrengthConfigEntity(boolean enabled, float excellentStrengthThreshold, float averageStrengthThreshold, float poorStrengthThreshold, float badStrengthThreshold, float stripThreshold, int stripVisibilityEventCount, int windowSize, int noOfEventsForExcellentStrength, int stripRateLimitEventCount) {
        this.enabled = enabled;
        this.excellentStrengthThreshold = excellentStrengthThreshold;
        this.averageStrengthThreshold = averageStrengthThreshold;
        this.poorStrengthThreshold = poorStrengthThreshold;
        this.badStrengthThreshold = badStrengthThreshold;
        this.stripThreshold = stripThreshold;
        this.stripVisibilityEventCount = stripVisibilityEventCount;
        this.windowSize = windowSize;
        this.noOfEventsForExcellentStrength = noOfEventsForExcellentStrength;
        this.stripRateLimitEventCount = stripRateLimitEventCount;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NetworkStrengthConfigEntity)) return false;
        NetworkStrengthConfigEntity networkStrengthConfigEntity = (NetworkStrengthConfigEntity) other;
        if (this.enabled != networkStrengthConfigEntity.enabled) return false;
        // Float.compare is used for each threshold, so NaN equals NaN and 0.0f differs from -0.0f.
        if (Float.compare(this.excellentStrengthThreshold, networkStrengthConfigEntity.excellentStrengthThreshold) != 0)
            return false;
        if (Float.compare(this.averageStrengthThreshold, networkStrengthConfigEntity.averageStrengthThreshold) != 0)
            return false;
        if (Float.compare(this.poorStrengthThreshold, networkStrengthConfigEntity.poorStrengthThreshold) != 0)
            return false;
        if (Float.compare(this.badStrengthThreshold, networkStrengthConfigEntity.badStrengthThreshold) != 0)
            return false;
        if (Float.compare(this.stripThreshold, networkStrengthConfigEntity.stripThreshold) != 0)
            return false;
        // The four counts are compared as plain ints only after all thresholds match.
        if (this.stripVisibilityEventCount != networkStrengthConfigEntity.stripVisibilityEventCount) return false;
        if (this.windowSize != networkStrengthConfigEntity.windowSize) return false;
        if (this.noOfEventsForExcellentStrength != networkStrengthConfigEntity.noOfEventsForExcellentStrength)
            return false;
        int i = this.stripRateLimitEventCount;
        int i2 = networkStrengthConfigEntity.stripRateLimitEventCount;
        if (i != i2) return false;
        return true;
    }
}
