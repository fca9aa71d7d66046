/*
 * Declares an interface with no methods or constants.
 */
package bq0;

public interface g_2 {
}
