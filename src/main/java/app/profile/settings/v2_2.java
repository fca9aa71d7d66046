/*
 * An empty interface declaring no members; it adds nothing to implementers.
 */
package app.profile.settings;

public interface v2_2 {
}
