/*
 * Tracks the state of the sample-rate fetch, the listeners waiting on it, and the API and
 * preferences used to fetch and store the rate; SkateConfigCallback updates it when the fetch
 * ends.
 */
package skate.config;

import android.content.SharedPreferences;

import java.util.ArrayList;

public final class SkateSampleRateManager {

    static final String SKATE_SAMPLE_RATE_KEY = "com.snapchat.kit.sdk.core.config.skateSampleRate";
    static final int FETCHED_STATE = 3;
    static final int DEFAULT_STATE = 1;

    public int state = DEFAULT_STATE;
    public ArrayList<SkateSampleRateListener> pendingListeners = new ArrayList<>();

    public ConfigApi api;
    public SharedPreferences prefs;

    public SkateSampleRateManager(ConfigApi api, SharedPreferences prefs) {
        this.api = api;
        this.prefs = prefs;
    }

    /**
     * Under the owner's lock, resets state to DEFAULT_STATE, calls onFailure once on each waiting
     * listener, then empties the list.
     */
    public static void failPendingListeners(SkateSampleRateManager owner) {
        synchronized (owner) {
            owner.state = DEFAULT_STATE;

            for (SkateSampleRateListener listener : owner.pendingListeners) {
                listener.onFailure();
            }
            owner.pendingListeners.clear();
        }
    }
}
