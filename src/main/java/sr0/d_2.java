/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package sr0;

public interface d_2 {
}
