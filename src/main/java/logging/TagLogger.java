/*
 * Only holds the tag and the int as public final fields; it writes no logs itself.
 */
package logging;

/** A logger bound to one tag; the int is kept as given. */
public final class TagLogger {
    public final String tag;
    public final int level;

    public TagLogger(String tag, int level) {
        this.tag = tag;
        this.level = level;
    }
}
