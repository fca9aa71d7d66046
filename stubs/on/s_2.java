package on;

/** Stand-in: Play services' TaskApiCall under its minified name; a_2 is its builder, whose a is the call. */
public final class s_2<A, R> {
    public interface Call<R> {
        R run(Object client);
    }

    private final Call<R> call;

    private s_2(Call<R> call) {
        this.call = call;
    }

    /**
     * Returns the result; Play services' call completes a TaskCompletionSource instead.
     */
    public R run(Object client) {
        return call.run(client);
    }

    public static final class a_2<A, R> {
        public Call<R> a;

        public a_2(int ignored) {
        }

        public s_2<A, R> a() {
            if (a == null) {
                throw new IllegalArgumentException("execute parameter required");
            }
            return new s_2<>(a);
        }
    }
}
