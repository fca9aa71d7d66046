/*
 * An interface without methods or constants; implementers owe no code.
 */
package u81;

public interface a_2 {
}
