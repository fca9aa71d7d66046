/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package gp1;

public interface b_2 {
}
