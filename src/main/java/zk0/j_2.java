/*
 * An empty public interface with no members to implement.
 */
package zk0;

public interface j_2 {
}
