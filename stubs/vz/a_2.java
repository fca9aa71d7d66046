package vz;

/** Stand-in: a minified read call of the fused location client; kind 7 reads the last location. */
public final class a_2<R> implements on.s_2.Call<R> {
    private final yo.a_2 client;
    private final int kind;

    public a_2(Object client, int kind) {
        this.client = (yo.a_2) client;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public R run(Object ignored) {
        if (kind != 7) {
            throw new IllegalArgumentException("call " + kind);
        }
        return (R) client.lastLocation();
    }
}
