/*
 * An empty public interface with no members to implement.
 */
package yo1;

public interface c_2 {
}
