/*
 * Declares no members; implementing it needs no methods at all.
 */
package n91;

public interface m_2 {
}
