/*
 * An interface without methods or constants; implementing it requires no code.
 */
package to0;

public interface j_2 {
}
