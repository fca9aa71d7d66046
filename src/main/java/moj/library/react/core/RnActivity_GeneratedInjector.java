/*
 * Declares the one method that fills a RnActivity's injected fields.
 */
package moj.library.react.core;

/** Hilt's injector for the React screen. */
public interface RnActivity_GeneratedInjector {
    void injectRnActivity(RnActivity activity);
}
