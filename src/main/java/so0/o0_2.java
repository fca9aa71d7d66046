/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package so0;

public interface o0_2 {
}
