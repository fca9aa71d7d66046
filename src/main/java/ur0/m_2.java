/*
 * An interface without methods or constants; implementers take on no contract.
 */
package ur0;

public interface m_2 {
}
