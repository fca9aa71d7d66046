/*
 * An empty interface: it carries no methods, only a type to implement.
 */
package g91;

public interface c_2 {
}
