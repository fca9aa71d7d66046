/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package td1;

public interface f_2 {
}
