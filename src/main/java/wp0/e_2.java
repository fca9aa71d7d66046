/*
 * An empty public interface with no members to implement.
 */
package wp0;

public interface e_2 {
}
