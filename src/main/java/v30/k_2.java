/*
 * An interface without methods or constants; implementers owe no code.
 */
package v30;

public interface k_2 {
}
