/*
 * Declares an empty interface that adds nothing to Result2.
 */
package app.lens2;

public interface SubscriptionPort extends Result2 {
}
