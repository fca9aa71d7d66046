/*
 * An empty interface; it adds a type but no behaviour.
 */
package l91;

public interface b_2 {
}
