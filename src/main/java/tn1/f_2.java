/*
 * An empty interface: it has no methods, fields or nested types.
 */
package tn1;

public interface f_2 {
}
