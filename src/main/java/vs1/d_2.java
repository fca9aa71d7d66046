/*
 * An empty public interface with no members to implement.
 */
package vs1;

public interface d_2 {
}
