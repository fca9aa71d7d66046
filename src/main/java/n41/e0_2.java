/*
 * Declares no members; implementing it needs no methods at all.
 */
package n41;

public interface e0_2 {
}
