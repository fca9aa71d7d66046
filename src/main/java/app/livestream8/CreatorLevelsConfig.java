/*
 * Immutable value holder that groups host icon settings, host tooltip settings, viewer settings
 * and a flag for the viewer touch point, with value equality across all four. The int constructor
 * and the no-arg constructor both produce the same default instance, in which the flag is false.
 * equals and hashCode read the same four fields, so equal configs always share a hash.
 */
package app.livestream8;

import kotlin.jvm.internal.Intrinsics;

public final class CreatorLevelsConfig {

    public final LevelsIconConfig hostConfig;

    public final HostTooltipConfig hostTooltipConfig;
    public final boolean enableViewerTouchPoint;

    public final CreatorLevelsViewerConfig viewerConfig;

    /**
     * Rejects null for each of the three config objects, which lets hashCode call hashCode on them
     * without null checks. The boolean needs no check.
     */
    public CreatorLevelsConfig(LevelsIconConfig levelsIconConfig, HostTooltipConfig hostTooltipConfig, CreatorLevelsViewerConfig creatorLevelsViewerConfig, boolean enableViewerTouchPoint) {
        Intrinsics.checkNotNullParameter(levelsIconConfig, "hostConfig");
        Intrinsics.checkNotNullParameter(hostTooltipConfig, "hostTooltipConfig");
        Intrinsics.checkNotNullParameter(creatorLevelsViewerConfig, "viewerConfig");
        this.hostConfig = levelsIconConfig;
        this.hostTooltipConfig = hostTooltipConfig;
        this.viewerConfig = creatorLevelsViewerConfig;
        this.enableViewerTouchPoint = enableViewerTouchPoint;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CreatorLevelsConfigEntity(hostConfig=");
        sb.append(this.hostConfig);
        sb.append(", hostTooltipConfig=");
        sb.append(this.hostTooltipConfig);
        sb.append(", viewerConfig=");
        sb.append(this.viewerConfig);
        sb.append(", enableViewerTouchPoint=");
        return sb.append(this.enableViewerTouchPoint).append(")").toString();
    }

    /**
     * The int argument is ignored. Each nested config is built from fixed constructor arguments,
     * and the touch point starts disabled.
     */
    public CreatorLevelsConfig(int i) {
        this(new LevelsIconConfig(0), new HostTooltipConfig(null, null, null, 15, 0), new CreatorLevelsViewerConfig(0), false);
    }

    public CreatorLevelsConfig() {
        this(0);
    }

    public final boolean getEnableViewerTouchPoint() {
        return this.enableViewerTouchPoint;
    }

    public final CreatorLevelsViewerConfig getViewerConfig() {
        return this.viewerConfig;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreatorLevelsConfig)) {
            return false;
        }
        CreatorLevelsConfig creatorLevelsConfig = (CreatorLevelsConfig) obj;
        return Intrinsics.areEqual(this.hostConfig, creatorLevelsConfig.hostConfig) && Intrinsics.areEqual(this.hostTooltipConfig, creatorLevelsConfig.hostTooltipConfig) && Intrinsics.areEqual(this.viewerConfig, creatorLevelsConfig.viewerConfig) && this.enableViewerTouchPoint == creatorLevelsConfig.enableViewerTouchPoint;
    }

    /**
     * Folds host, tooltip and viewer with the usual multiplier 31, then adds the flag as 1 or 0.
     * Two configs that differ only in the flag therefore hash exactly one apart.
     */
    public final int hashCode() {
        int hashCode = (this.viewerConfig.hashCode() + ((this.hostTooltipConfig.hashCode() + (this.hostConfig.hashCode() * 31)) * 31)) * 31;
        boolean enabled = this.enableViewerTouchPoint;
        // i starts at 1 and drops to 0 only when the flag is false.
        int i = 1;
        if (!enabled) {
            i = enabled ? 1 : 0;
        }
        return i + hashCode;
    }
}
