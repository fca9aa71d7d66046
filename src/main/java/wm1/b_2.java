/*
 * An empty public interface with no members to implement.
 */
package wm1;

public interface b_2 {
}
