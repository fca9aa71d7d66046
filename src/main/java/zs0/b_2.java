/*
 * An empty public interface with no members to implement.
 */
package zs0;

public interface b_2 {
}
