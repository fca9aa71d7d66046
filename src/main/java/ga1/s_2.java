/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package ga1;

public interface s_2 {
}
