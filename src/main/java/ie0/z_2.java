/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package ie0;

public interface z_2 {
}
