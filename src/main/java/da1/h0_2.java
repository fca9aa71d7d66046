/*
 * Declares an empty interface whose only content is its type.
 */
package da1;

public interface h0_2 {
}
