/*
 * An empty interface, with no methods, fields or nested types.
 */
package uo0;

public interface d_2 {
}
