/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package h91;

public interface x_2 {
}
