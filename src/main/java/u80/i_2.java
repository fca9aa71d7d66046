/*
 * Declares an interface with no members, so implementing it adds nothing.
 */
package u80;

public interface i_2 {
}
