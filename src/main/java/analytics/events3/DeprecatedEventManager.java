/*
 * Keeps two static collections built from a JSON settings string: event names marked as
 * deprecated, and per-event lists of deprecated parameters. loadDeprecatedEvents fills them from
 * the string in field o of the object that r_2.f returns for the application id.
 * filterDeprecatedEvents then removes matching events from a caller's list, but only while
 * deprecatedEnabled is true. Both methods return at once when CrashReporter.isTracked reports the
 * class or instance, and pass throwables they do not otherwise catch to CrashReporter.report.
 */
package analytics.events3;

import app.auth.BattleReminderSource;

import app.crash2.CrashReporter;

import com.facebook.appevents.d_2;
import com.facebook.internal.i0_2;
import com.facebook.internal.p_2;
import com.facebook.internal.r_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeprecatedEventManager {
    public static final ArrayList<DeprecatedEventConfig> deprecatedParams;
    public static final DeprecatedEventManager instance;
    /**
     * Names are only ever added: loadDeprecatedEvents clears deprecatedParams before a rebuild but
     * not this set. A name therefore stays here after later settings stop marking it.
     */
    public static final HashSet<String> deprecatedEventNames;
    /**
     * While this is false, filterDeprecatedEvents leaves the list unchanged.
     */
    public static boolean deprecatedEnabled;

    public static final class DeprecatedEventConfig {
        public List<String> deprecatedParams;
        public String eventName;

        public DeprecatedEventConfig(String eventName, ArrayList deprecatedParams) {
            this.eventName = eventName;
            this.deprecatedParams = deprecatedParams;
        }
    }

    private DeprecatedEventManager() {
    }

    public static final void filterDeprecatedEvents(ArrayList<d_2> events) {
        if (CrashReporter.isTracked(DeprecatedEventManager.class)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(events, "events");
            if (deprecatedEnabled) {
                Iterator<d_2> it = events.iterator();
                while (it.hasNext()) {
                    // Removal goes through the iterator so the list can shrink during the walk.
                    // Each event whose e value is in deprecatedEventNames is dropped, and the rest
                    // keep their order.
                    if (DeprecatedEventManager.deprecatedEventNames.contains(it.next().e)) {
                        it.remove();
                    }
                }
            }
        } catch (Throwable throwable) {
            CrashReporter.report(DeprecatedEventManager.class, throwable);
        }
    }

    /**
     * Synchronized on the instance so that two loads cannot interleave the clearing and refilling
     * of deprecatedParams.
     */
    public final synchronized void loadDeprecatedEvents() {
        if (CrashReporter.isTracked(this)) {
            return;
        }
        try {
            String applicationId = BattleReminderSource.getApplicationId();
            p_2 settings = r_2.f(applicationId, false);
            if (settings == null) {
                return;
            }
            String settingsJson = settings.o;
            // A null or empty string leaves both collections as they were.
            if (settingsJson != null && settingsJson.length() > 0) {
                JSONObject json = new JSONObject(settingsJson);
                deprecatedParams.clear();
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // getJSONObject throws when a value is not an object. That exception is
                    // swallowed below, which ends the loop with the keys read so far already
                    // applied.
                    JSONObject eventConfig = json.getJSONObject(key);
                    if (eventConfig != null) {
                        // Example: for
                        // {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}}, key a
                        // goes into deprecatedEventNames and b gets a config built from its array
                        // by i0_2.g. A key with neither field gets a config with an empty list.
                        if (eventConfig.optBoolean("is_deprecated_event")) {
                            HashSet<String> eventNames = deprecatedEventNames;
                            Intrinsics.checkNotNullExpressionValue(key, "key");
                            eventNames.add(key);
                        } else {
                            JSONArray paramArray = eventConfig.optJSONArray("deprecated_param");
                            Intrinsics.checkNotNullExpressionValue(key, "key");
                            DeprecatedEventConfig deprecatedEventConfig = new DeprecatedEventConfig(key, new ArrayList());
                            if (paramArray != null) {
                                deprecatedEventConfig.deprecatedParams = i0_2.g(paramArray);
                            }
                            deprecatedParams.add(deprecatedEventConfig);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Settings that cannot be parsed are ignored.
        } catch (Throwable throwable) {
            CrashReporter.report(this, throwable);
        }
    }

    static {
        DeprecatedEventManager deprecatedEventManager = new DeprecatedEventManager();
        instance = deprecatedEventManager;
        deprecatedParams = new ArrayList<>();
        deprecatedEventNames = new HashSet<>();
    }
}
