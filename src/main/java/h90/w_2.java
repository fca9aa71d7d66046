/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package h90;

public interface w_2 {
}
