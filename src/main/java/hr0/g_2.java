/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package hr0;

public interface g_2 {
}
