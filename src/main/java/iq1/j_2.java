/*
 * An empty interface; it adds a type but no behaviour.
 */
package iq1;

public interface j_2 {
}
