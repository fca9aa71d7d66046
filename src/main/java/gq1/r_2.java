/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package gq1;

public interface r_2 {
}
