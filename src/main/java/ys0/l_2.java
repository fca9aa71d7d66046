/*
 * An empty public interface with no members to implement.
 */
package ys0;

public interface l_2 {
}
