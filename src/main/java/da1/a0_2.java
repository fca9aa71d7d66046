/*
 * Declares an empty interface; it declares no methods at all.
 */
package da1;

public interface a0_2 {
}
