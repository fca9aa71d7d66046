/*
 * An empty interface; it adds a type but no behaviour.
 */
package lc1;

public interface b_2 {
}
