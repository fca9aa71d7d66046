package assetservice;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stand-in for the asset delivery backend, which can't be had: keeps in memory the asset id
 * given for each key and answers lookups from that.
 */
@Singleton
public class AssetDeliveryService {
    private final Map<String, String> assetIdsByKey = new HashMap<>();

    @Inject
    public AssetDeliveryService() {
    }

    public synchronized void putAssetId(String key, String assetId) {
        assetIdsByKey.put(key, assetId);
    }

    /** Suspend-style lookup; answers at once with the ids it holds for the keys. */
    public synchronized Object getAssetIds(List<String> keys, kotlin.coroutines.Continuation<? super Map<String, String>> continuation) {
        Map<String, String> found = new LinkedHashMap<>();
        for (String key : keys) {
            String assetId = assetIdsByKey.get(key);
            if (assetId != null) {
                found.put(key, assetId);
            }
        }
        return found;
    }
}
