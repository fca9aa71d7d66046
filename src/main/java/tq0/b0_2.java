/*
 * An empty interface, declaring no methods, constants or nested types.
 */
package tq0;

public interface b0_2 {
}
