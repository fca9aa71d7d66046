/*
 * An empty public interface with no members to implement.
 */
package zq1;

public interface f_2 {
}
