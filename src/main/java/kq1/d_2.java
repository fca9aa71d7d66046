/*
 * Declares no methods; implementers take on only the type itself.
 */
package kq1;

public interface d_2 {
}
