/*
 * Declares an empty interface: no methods, properties or constants at all.
 */
package mq0;

public interface c_2 {
}
