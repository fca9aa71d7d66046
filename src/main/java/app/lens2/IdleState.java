/*
 * An immutable carousel rest state: start and end offsets, a name and an int of flags, all kept as
 * passed with no range checks.
 */
package app.lens2;

/** The carousel at rest: its offsets, name and flags. */
public final class IdleState {
    public final int start;
    public final int end;
    public final String name;
    public final int flags;

    public IdleState(int start, int end, String name, int flags) {
        this.start = start;
        this.end = end;
        this.name = name;
        this.flags = flags;
    }
}
