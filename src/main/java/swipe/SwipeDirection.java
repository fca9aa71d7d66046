/*
 * The constants carry no data; callers compare them directly, for example in a switch.
 */
package swipe;

/** Which horizontal swipes a pager lets through: all, none, or only one direction. */
public enum SwipeDirection {
    ALL, LEFT, RIGHT, NONE
}
