/*
 * Declares no members, so an implementer takes on no methods.
 */
package app.creation.compose2;

public interface t2_2 {
}
