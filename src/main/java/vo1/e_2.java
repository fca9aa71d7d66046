/*
 * An empty public interface with no members to implement.
 */
package vo1;

public interface e_2 {
}
