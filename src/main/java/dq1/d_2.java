/*
 * An empty interface: it carries no methods, only a type to implement.
 */
package dq1;

public interface d_2 {
}
