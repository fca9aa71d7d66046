/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package sp1;

public interface d_2 {
}
