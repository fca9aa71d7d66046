/*
 * An empty interface; it adds a type but no behaviour.
 */
package j40;

public interface g_2 {
}
