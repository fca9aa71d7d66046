/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package gk0;

public interface n0_2 {
}
