/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package ia1;

public interface c_2 {
}
