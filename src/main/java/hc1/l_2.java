/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package hc1;

public interface l_2 {
}
