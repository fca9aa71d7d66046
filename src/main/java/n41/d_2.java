/*
 * Declares no members, so implementing it adds no methods to a class.
 */
package n41;

public interface d_2 {
}
