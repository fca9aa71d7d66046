/*
 * An empty public interface with no members to implement.
 */
package wo1;

public interface c_2 {
}
