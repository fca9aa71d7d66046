/*
 * build hands back a Disposable for that work, and asStream gives the same results as an
 * Observable instead.
 */
package app.lens2;

/** Instrumentation of the lens core: build starts sending its results to the console. */
public interface InstrumentationApi {
    Disposable build();

    Observable asStream();
}
