/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package hq0;

public interface e_2 {
}
