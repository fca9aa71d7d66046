/*
 * An empty interface; it adds a type but no behaviour.
 */
package kk0;

public interface j_2 {
}
