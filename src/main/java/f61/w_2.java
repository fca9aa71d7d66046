/*
 * An empty interface: it carries no methods, only a type to implement.
 */
package f61;

public interface w_2 {
}
