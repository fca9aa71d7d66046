package oj;

/** Stand-in: dagger.internal.Factory under a minified name; a provider of one value. */
public interface b_2<T> extends dagger.internal.Factory<T> {
}
