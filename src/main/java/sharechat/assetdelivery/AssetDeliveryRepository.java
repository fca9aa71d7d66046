/*
 * Singleton holder for an injected AssetDeliveryService; the null check throws before the
 * assignment, so the stored service is non-null.
 */
package sharechat.assetdelivery;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;
import javax.inject.Singleton;

import assetservice.AssetDeliveryService;

@Singleton
public final class AssetDeliveryRepository {

    public final AssetDeliveryService assetDeliveryService;

    @Inject
    public AssetDeliveryRepository(
      AssetDeliveryService assetDeliveryService
    ) {
        Intrinsics.checkNotNullParameter(assetDeliveryService, "assetDeliveryService");
        this.assetDeliveryService = assetDeliveryService;
    }

}
