/*
 * An empty interface: it carries no methods, only a type to implement.
 */
package dn1;

public interface l_2 {
}
