/*
 * An interface declaring no methods or constants.
 */
package ci0;

public interface r_2 {
}
