/*
 * Declares an interface with no members, so implementing it adds nothing.
 */
package um1;

public interface c_2 {
}
