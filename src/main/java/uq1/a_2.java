/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package uq1;

public interface a_2 {
}
