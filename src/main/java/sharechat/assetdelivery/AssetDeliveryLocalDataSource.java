/*
 * Returns a map from keys to asset ids, suspending on the repository's service and copying its
 * answer into a fresh insertion-ordered map. The method is a resumable state machine. Its state
 * object carries the step label, the map and the service's result from the first call to the
 * resume.
 */
package sharechat.assetdelivery;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Looks up the asset ids for keys through the repository's service; keys without one are left out. */
@Singleton
public final class AssetDeliveryLocalDataSource {
    private final AssetDeliveryRepository repository;

    @Inject
    public AssetDeliveryLocalDataSource(AssetDeliveryRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Object getAssetIdsForKeys(List<String> keys, Continuation<? super Map<String, String>> continuation) {
        AssetIdsForKeysContinuation state;
        // A resumed call passes this method's own state with the top bit of label set; clearing
        // the bit lets it be reused. Any other continuation is the caller's, and it is wrapped in
        // new state.
        if (continuation instanceof AssetIdsForKeysContinuation
                && (((AssetIdsForKeysContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (AssetIdsForKeysContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new AssetIdsForKeysContinuation(this, (Continuation) continuation);
        }
        // Returning this marker tells the caller the work is suspended and the answer will arrive
        // later through state.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object found;
        if (state.label == 0) {
            ResultKt.throwOnFailure(state.result);
            state.assetIdsByKey = new LinkedHashMap();
            state.label = 1;
            // The label is set to 1 before the call, so a resume lands in the second branch.
            found = repository.assetDeliveryService.getAssetIds(keys, state);
            if (found == suspended) {
                return suspended;
            }
        } else if (state.label == 1) {
            ResultKt.throwOnFailure(state.result);
            found = state.result;
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Reached either right after a service call that did not suspend, or after a resume.
        // LinkedHashMap keeps the service's iteration order.
        state.assetIdsByKey.putAll((Map) found);
        return state.assetIdsByKey;
    }
}
