/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package t81;

public interface k_2 {
}
