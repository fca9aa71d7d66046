/*
 * Answers experiment lookups from an in-memory concurrent map that only setVariant fills, so an
 * experiment never set gives null. getVariant and getExperimentVariant both end in getExperiment's
 * map read. In survival mode, getExperimentVariant returns null without looking.
 */
package experimentation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The experiment variants assigned to this install. The experiment service is not here: variants
 * are those set with setVariant, and an experiment without one answers null.
 */
public class ExperimentationManager {
    /**
     * ConcurrentHashMap refuses nulls, so a null key or variant in setVariant, or a null key in a
     * lookup, throws NullPointerException.
     */
    private final Map<String, String> variants = new ConcurrentHashMap<>();

    public void setVariant(String key, String variant) {
        variants.put(key, variant);
    }

    /** The variant of experiment key; trackExposure says whether reading it is reported. */
    public String getExperiment(String key, boolean trackExposure) {
        return variants.get(key);
    }

    /** The same as getExperiment, as the notification code names it. */
    public String getVariant(String key, boolean trackExposure) {
        return getExperiment(key, trackExposure);
    }

    /** The variant of experiment key; in survival mode (a degraded backend) the control group is assumed. */
    public String getExperimentVariant(String key, boolean survivalModeFlag) {
        return survivalModeFlag ? null : getExperiment(key, true);
    }
}
