/*
 * An empty public interface with no members to implement.
 */
package yn1;

public interface d_2 {
}
