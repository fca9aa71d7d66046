/*
 * An empty public interface with no members to implement.
 */
package yc1;

public interface h_2 {
}
