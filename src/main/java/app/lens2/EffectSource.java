/*
 * A one-method supplier; get returns the service as an untyped Object.
 */
package app.lens2;

/** Supplies one of the lens services. */
public interface EffectSource {
    Object get();
}
