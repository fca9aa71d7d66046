/*
 * An empty public interface with no members to implement.
 */
package x81;

public interface i_2 {
}
