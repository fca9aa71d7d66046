/*
 * Declares an empty interface; implementers gain only the type.
 */
package bq0;

public interface d_2 {
}
