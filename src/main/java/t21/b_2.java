/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package t21;

public interface b_2 {
}
