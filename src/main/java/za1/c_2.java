/*
 * An empty public interface with no members to implement.
 */
package za1;

public interface c_2 {
}
