/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package i91;

public interface j_2 {
}
