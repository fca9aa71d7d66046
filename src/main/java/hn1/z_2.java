/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package hn1;

public interface z_2 {
}
