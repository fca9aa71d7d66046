/*
 * An empty interface with no methods for its implementers to provide.
 */
package kp1;

public interface j_2 {
}
