/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package id0;

public interface b_2 {
}
