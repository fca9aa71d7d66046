/*
 * Declares no members; implementing it needs no methods at all.
 */
package nc1;

public interface h_2 {
}
