/*
 * An empty public interface with no members to implement.
 */
package xk0;

public interface b_2 {
}
