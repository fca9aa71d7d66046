/*
 * Checks getAssetIdsForKeys of AssetDeliveryLocalDataSource over a repository backed by an
 * AssetDeliveryService holding one key. The suspend function is called from Java with a
 * continuation that is never resumed. Its return value is compared directly, so the map must come
 * back without suspending. A key the service lacks is left out rather than mapped to null.
 */
package sharechat.assetdelivery;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import assetservice.AssetDeliveryService;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class AssetDeliveryLocalDataSourceTest {
    /**
     * Supplies an empty context and ignores resumeWith. It only fills the continuation parameter,
     * so a suspended call would leave the test with no result.
     */
    private static final coroutines.Continuation<Object> CALLER = new coroutines.Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
        }
    };

    @Test
    public void getAssetIdsForKeys_mapsKnownKeysAndLeavesOutUnknownOnes() {
        AssetDeliveryService service = new AssetDeliveryService();
        service.putAssetId("sticker_pack", "asset-7");
        AssetDeliveryLocalDataSource dataSource = new AssetDeliveryLocalDataSource(new AssetDeliveryRepository(service));

        assertEquals(Collections.singletonMap("sticker_pack", "asset-7"),
                dataSource.getAssetIdsForKeys(Arrays.asList("sticker_pack", "missing_key"), CALLER));
    }
}
