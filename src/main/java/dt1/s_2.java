/*
 * An empty interface: it carries no methods, only a type to implement.
 */
package dt1;

public interface s_2 {
}
