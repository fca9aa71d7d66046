/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package hb1;

public interface e_2 {
}
