/*
 * An empty public interface with no members to implement.
 */
package w30;

public interface d_2 {
}
