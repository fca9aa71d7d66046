/*
 * An interface with no methods, so implementing types supply nothing.
 */
package tr0;

public interface c_2 {
}
