/*
 * An empty interface; it adds a type but no behaviour.
 */
package jo0;

public interface k_2 {
}
