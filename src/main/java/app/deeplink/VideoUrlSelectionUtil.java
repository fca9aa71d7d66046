/*
 * Works in two steps: handleDataSaverExp reads the experiment into the volatile dataSaverConfig,
 * and selectVideoUrl reads that field and networkType on every call, so each choice follows
 * whatever config was last loaded.
 */
package app.deeplink;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import experimentation.ExperimentationManager;

import javax.inject.Inject;
import javax.inject.Singleton;

import sharechat.library.cvo.experiments.DataSaverConfig;

/**
 * Picks the URL a video plays from: its data saver variant while the data saver experiment is on
 * for the current network type, else its own URL.
 */
@Singleton
public final class VideoUrlSelectionUtil {
    public static final String DATA_SAVER_EXPERIMENT = "data_saver_config";

    public final ExperimentationManager experimentationManager;
    /** The network type last seen (see VideoUrlNetworkSubscriber). */
    public volatile String networkType = "unknown";
    public volatile DataSaverConfig dataSaverConfig;

    @Inject
    public VideoUrlSelectionUtil(ExperimentationManager experimentationManager) {
        this.experimentationManager = experimentationManager;
    }

    /**
     * Reads the data saver experiment's JSON settings into dataSaverConfig and returns them; a
     * missing or unreadable setting turns the data saver off (null).
     */
    public static Object handleDataSaverExp(VideoUrlSelectionUtil util, wu0.d_2<?> continuation) {
        String json = util.experimentationManager.getExperiment(DATA_SAVER_EXPERIMENT, false);
        DataSaverConfig config = null;
        if (json != null) {
            try {
                config = new Gson().fromJson(json, new DataSaverConfigToken().getType());
            } catch (JsonParseException e) {
                app.util7.CrashRecordsKt.recordException(e, false);
            }
        }
        // The config is written even when null, so a later failed read clears an earlier config.
        util.dataSaverConfig = config;
        return config;
    }

    public String selectVideoUrl(String url, String dataSaverUrl) {
        // Copied to a local so the checks below use one config even if another thread swaps the
        // field meanwhile.
        DataSaverConfig config = dataSaverConfig;
        boolean saving = config != null && config.getEnabled() && config.getNetworkTypes().contains(networkType);
        // For example, an enabled config that lists "wifi" with networkType "wifi" picks the saver
        // URL; an empty or null saver URL still falls back to url.
        return saving && dataSaverUrl != null && !dataSaverUrl.isEmpty() ? dataSaverUrl : url;
    }
}
