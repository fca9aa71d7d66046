/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package tk0;

public interface d_2 {
}
