package t;

/** A lens lambda under a minified name (not in this source): holds the upstream and schedulers it switches to. */
public final class m0_2 {
    public final Object upstream;
    public final int kind;
    public final Object schedulers;

    public m0_2(Object upstream, int kind, Object schedulers) {
        this.upstream = upstream;
        this.kind = kind;
        this.schedulers = schedulers;
    }
}
