/*
 * Injectable holder for a TrendingTagStore exposed as a public field; a null store is rejected at
 * construction, with a message naming creatorMonetizationRepo.
 */
package commerce.usecase;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

import ecommerce.trending.TrendingTagStore;

public final class CreatorMonetizationConfigUseCase {
    public final TrendingTagStore repository;

    @Inject
    public CreatorMonetizationConfigUseCase(TrendingTagStore repository) {
        Intrinsics.checkNotNullParameter(repository, "creatorMonetizationRepo");
        this.repository = repository;
    }
}
