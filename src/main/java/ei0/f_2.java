/*
 * An empty interface: it carries no methods, only a type to implement.
 */
package ei0;

public interface f_2 {
}
