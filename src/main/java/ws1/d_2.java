/*
 * An empty public interface with no members to implement.
 */
package ws1;

public interface d_2 {
}
