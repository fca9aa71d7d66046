/*
 * An empty interface; it adds a type but no behaviour.
 */
package jp0;

public interface i_2 {
}
