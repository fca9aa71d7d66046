package retrofit;

/**
 * Stand-in for Retrofit's call under its renamed name. Nothing here builds the Snap Kit config
 * service, so no call is ever made; the type only carries the reply to the callback.
 */
public interface Call<T> {
}
