/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package bp0;

public interface c_2 {
}
