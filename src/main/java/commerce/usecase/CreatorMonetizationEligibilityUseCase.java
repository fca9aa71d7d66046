/*
 * Injectable holder for one required TrendingTagStore, kept in the public field repository
 * although the constructor parameter is named creatorMonetizationRepo.
 */
package commerce.usecase;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

import ecommerce.trending.TrendingTagStore;

public final class CreatorMonetizationEligibilityUseCase {
    public final TrendingTagStore repository;

    @Inject
    public CreatorMonetizationEligibilityUseCase(TrendingTagStore creatorMonetizationRepo) {
        Intrinsics.checkNotNullParameter(creatorMonetizationRepo, "creatorMonetizationRepo");
        this.repository = creatorMonetizationRepo;
    }
}
