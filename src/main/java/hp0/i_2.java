/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package hp0;

public interface i_2 {
}
