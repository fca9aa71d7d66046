/*
 * Declares a public interface with no members, so implementing it adds no behavior.
 */
package app.story.viewcoroutines;

public interface c1_2 {
}
