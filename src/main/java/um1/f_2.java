/*
 * An interface without methods or constants; implementers provide no code.
 */
package um1;

public interface f_2 {
}
