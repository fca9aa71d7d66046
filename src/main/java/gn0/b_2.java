/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package gn0;

public interface b_2 {
}
