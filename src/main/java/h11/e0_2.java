/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package h11;

public interface e0_2 {
}
