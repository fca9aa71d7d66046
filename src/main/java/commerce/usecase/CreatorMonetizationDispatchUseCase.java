/*
 * Injectable holder for a DispatcherProvider and a TrendingTagStore, both public and both required
 * to be non-null.
 */
package commerce.usecase;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

import ecommerce.trending.TrendingTagStore;
import dispatch.DispatcherProvider;

public final class CreatorMonetizationDispatchUseCase {
    public final TrendingTagStore repository;
    public final DispatcherProvider dispatcherProvider;

    @Inject
    public CreatorMonetizationDispatchUseCase(DispatcherProvider dispatcherProvider, TrendingTagStore repository) {
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(repository, "creatorMonetizationRepo");
        this.dispatcherProvider = dispatcherProvider;
        this.repository = repository;
    }
}
