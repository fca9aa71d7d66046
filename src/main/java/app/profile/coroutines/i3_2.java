/*
 * Declares an empty interface with no members, so implementing it adds no methods.
 */
package app.profile.coroutines;

public interface i3_2 {
}
