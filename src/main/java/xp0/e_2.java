/*
 * An empty public interface with no members to implement.
 */
package xp0;

public interface e_2 {
}
