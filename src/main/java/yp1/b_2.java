/*
 * An empty public interface with no members to implement.
 */
package yp1;

public interface b_2 {
}
