/*
 * Injectable use case that fetches an HtcConfig by delegating to a required TrendingTagStore.
 */
package commerce.usecase;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

import app.config.dto.HtcConfig;
import ecommerce.trending.TrendingTagStore;
import coroutines.Continuation;

public final class HtcConfigUseCase {
    public final TrendingTagStore repository;

    @Inject
    public HtcConfigUseCase(TrendingTagStore repository) {
        Intrinsics.checkNotNullParameter(repository, "creatorMonetizationRepo");
        this.repository = repository;
    }

    public final Object fetch(Continuation<? super HtcConfig> continuation) {
        // Passes the continuation unchanged to getTagStats and returns that call's result as it
        // is.
        return this.repository.getTagStats(continuation);
    }
}
