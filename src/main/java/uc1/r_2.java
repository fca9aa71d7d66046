/*
 * An empty interface, with no methods, fields or nested types.
 */
package uc1;

public interface r_2 {
}
