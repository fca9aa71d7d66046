/*
 * An empty public interface with no members to implement.
 */
package y31;

public interface o_2 {
}
