package text;

/** Stand-in: an asset-pack library type under a renamed name; keeps the parts it is built from. */
public final class BannerAd {
    public final BannerConfig config;
    public final BannerApi api;
    public final CtaMeta meta;
    public final LoadGroupFeedContinuation continuation;

    public BannerAd(BannerConfig config, BannerApi api, CtaMeta meta, LoadGroupFeedContinuation continuation) {
        this.config = config;
        this.api = api;
        this.meta = meta;
        this.continuation = continuation;
    }
}
