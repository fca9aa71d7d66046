/*
 * Declares an empty interface with no methods to implement.
 */
package de1;

public interface f_2 {
}
