/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package hr1;

public interface w_2 {
}
