/*
 * An empty interface; it adds a type but no behaviour.
 */
package jf0;

public interface v_2 {
}
