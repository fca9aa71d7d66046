/*
 * An empty interface; it adds a type but no behaviour.
 */
package kp0;

public interface d_2 {
}
