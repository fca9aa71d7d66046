/*
 * Declares an empty interface; no method is required of its implementers.
 */
package df0;

public interface g0_2 {
}
