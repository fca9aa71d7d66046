/*
 * Dagger-style factory whose index picks what getValue builds from its four providers: 0 yields a
 * LiveStreamPrefHelper and any other value yields a BannerAd. The field names fit only case 0. In
 * the other case the same providers supply a BannerConfig, BannerApi, CtaMeta and
 * LoadGroupFeedContinuation, in field order.
 */
package config;

import android.content.Context;

import assetpack.InfoUpdateSource;
import app.assetpack.Provider2;
import dagger.internal.Preconditions;
import app.assetpack.ValueSupplier;
import text.BannerAd;
import text.BannerApi;
import text.BannerConfig;
import app.text.ContextProvider;
import text.CtaMeta;
import text.LoadGroupFeedContinuation;

import java.io.File;

public final class ProviderFactory implements Provider2 {
    public final int index;
    public final Provider2 appProvider;
    public final Provider2 fileProvider;
    public final Provider2 configProvider;
    public final Provider2 cacheProvider;

    public ProviderFactory(Provider2 appProvider, Provider2 fileProvider, Provider2 configProvider, Provider2 cacheProvider, int index) {
        this.index = index;
        this.appProvider = appProvider;
        this.fileProvider = fileProvider;
        this.configProvider = configProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final Object getValue() {
        switch (this.index) {
            case 0:
                // appProvider must be a ContextProvider here. The null check throws
                // NullPointerException when its holder carries no context.
                Context context = ((ContextProvider) this.appProvider).holder.context;
                Preconditions.checkNotNull(context);
                File file = (File) this.fileProvider.getValue();
                CtaMeta meta = (CtaMeta) this.configProvider.getValue();
                // cacheProvider is not queried here; it is handed to InfoUpdateSource.lazy, and
                // the resulting supplier goes to the helper.
                ValueSupplier supplier = InfoUpdateSource.lazy(this.cacheProvider);
                return new LiveStreamPrefHelper(context, file, meta, supplier);
            default:
                Object config = this.appProvider.getValue();
                BannerApi api = (BannerApi) this.fileProvider.getValue();
                CtaMeta meta2 = (CtaMeta) this.configProvider.getValue();
                LoadGroupFeedContinuation continuation = (LoadGroupFeedContinuation) this.cacheProvider.getValue();
                return new BannerAd((BannerConfig) config, api, meta2, continuation);
        }
    }
}
