/*
 * An empty public interface with no members to implement.
 */
package xr1;

public interface s_2 {
}
