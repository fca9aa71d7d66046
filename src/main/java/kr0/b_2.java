/*
 * An empty interface; it adds a type but no behaviour.
 */
package kr0;

public interface b_2 {
}
