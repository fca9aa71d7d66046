/*
 * An empty interface: it carries no methods, only a type to implement.
 */
package ec1;

public interface n_2 {
}
