/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package hs0;

public interface m_2 {
}
