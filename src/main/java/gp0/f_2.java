/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package gp0;

public interface f_2 {
}
