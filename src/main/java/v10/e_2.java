/*
 * Declares an interface with no members, so implementing it adds nothing.
 */
package v10;

public interface e_2 {
}
