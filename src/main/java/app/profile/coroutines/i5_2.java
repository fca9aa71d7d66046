/*
 * An empty interface with no members; implementing it brings no methods or state.
 */
package app.profile.coroutines;

public interface i5_2 {
}
