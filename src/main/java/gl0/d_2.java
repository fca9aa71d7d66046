/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package gl0;

public interface d_2 {
}
