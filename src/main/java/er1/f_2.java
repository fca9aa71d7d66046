/*
 * An empty interface: it carries no methods, only a type to implement.
 */
package er1;

public interface f_2 {
}
