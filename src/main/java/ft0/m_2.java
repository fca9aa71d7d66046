/*
 * Declares an interface with no members, so implementers take on no methods.
 */
package ft0;

public interface m_2 {
}
