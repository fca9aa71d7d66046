/*
 * Exposes the FastDataConfig held by the CoreAnalytics instance given at construction, asking it
 * again on every call instead of keeping a copy.
 */
package com.npaw.analytics.core.fastdata.repository;

import com.npaw.analytics.core.CoreAnalytics;
import com.npaw.analytics.core.fastdata.FastDataConfig;

public final class FastDataConfigRepositoryImpl implements FastDataConfigRepository {

    private final CoreAnalytics coreAnalytics;

    public FastDataConfigRepositoryImpl(CoreAnalytics coreAnalytics) {
        this.coreAnalytics = coreAnalytics;
    }

    @Override
    public FastDataConfig getFastDataConfig() {
        return coreAnalytics.getFastDataConfig();
    }
}
