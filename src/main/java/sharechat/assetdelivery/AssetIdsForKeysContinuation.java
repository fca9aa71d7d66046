/*
 * Continuation that carries the state of AssetDeliveryLocalDataSource's suspending
 * getAssetIdsForKeys across a suspension: the resume value, a label and a map of asset ids by key.
 */
package sharechat.assetdelivery;

import java.util.LinkedHashMap;

import coroutineimpl.ContinuationImpl;
import coroutinejvm.DebugMetadata;
import coroutines.Continuation;

@DebugMetadata(c = "sharechat.library.assetmanagement.data.source.AssetDeliveryLocalDataSource", f = "AssetDeliveryLocalDataSource.kt", l = {26}, m = "getAssetIdsForKeys")
public final class AssetIdsForKeysContinuation extends ContinuationImpl {
    public LinkedHashMap assetIdsByKey;
    public int label;
    public Object result;
    public final AssetDeliveryLocalDataSource dataSource;
    public AssetIdsForKeysContinuation(AssetDeliveryLocalDataSource assetDeliveryLocalDataSource, Continuation<? super AssetIdsForKeysContinuation> continuation) {
        super(continuation);
        this.dataSource = assetDeliveryLocalDataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the continuation as resumed before
        // getAssetIdsForKeys is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.getAssetIdsForKeys(null, this);
    }
}
