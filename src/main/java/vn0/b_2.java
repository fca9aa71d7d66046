/*
 * An empty public interface with no members to implement.
 */
package vn0;

public interface b_2 {
}
