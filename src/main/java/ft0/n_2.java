/*
 * An empty interface: it carries no methods, only a type to implement.
 */
package ft0;

public interface n_2 {
}
