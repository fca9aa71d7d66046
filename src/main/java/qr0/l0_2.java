/*
 * Declares an interface with no members, so implementers owe no methods.
 */
package qr0;

public interface l0_2 {
}
