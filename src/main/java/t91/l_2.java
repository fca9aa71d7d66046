/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package t91;

public interface l_2 {
}
