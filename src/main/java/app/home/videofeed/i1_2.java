/*
 * Declares an empty interface with no members.
 */
package app.home.videofeed;

public interface i1_2 {
}
