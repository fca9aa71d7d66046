package app.deeplink;

import app.concurrency.ConcurrencyProviders;
import experimentation.ExperimentationManager;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A singleton container for lazily injected dependencies related to experimentation.
 */
@Singleton
public final class ExperimentDependencies {

    /**
     * A {@link Lazy} wrapper around the {@link ExperimentationManager}.
     */
    public final Lazy<ExperimentationManager> experimentationManager;

    /**
     * A {@link Lazy} wrapper around the {@link ConcurrencyProviders}.
     */
    public final Lazy<ConcurrencyProviders> schedulerProvider;


    /**
     * The injection constructor.
     *
     * @param experimentationManager A lazy-loaded manager for experiments.
     * @param schedulerProvider A lazy-loaded scheduler provider.
     */
    @Inject
    public ExperimentDependencies(
            Lazy<ExperimentationManager> experimentationManager,
            Lazy<ConcurrencyProviders> schedulerProvider) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(experimentationManager, "experimentationManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        // The Lazy wrappers are stored rather than their values, so the manager and providers are
        // not created until the first get().
        this.experimentationManager = experimentationManager;
        this.schedulerProvider = schedulerProvider;
    }
}
