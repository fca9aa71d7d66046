/*
 * An empty public interface with no members to implement.
 */
package z71;

public interface b_2 {
}
