/*
 * Declares an interface that has no members, constants or methods.
 */
package mr0;

public interface d_2 {
}
