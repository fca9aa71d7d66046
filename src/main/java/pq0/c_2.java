/*
 * Public interface with no members, so implementers need no methods.
 */
package pq0;

public interface c_2 {
}
