/*
 * A static helper class with no instances. Its one method starts a StringBuilder with a single
 * character.
 */
package app.campaign2;

/** Text building helpers. */
public final class ParcelListWriter {
    private ParcelListWriter() {
    }

    /** A builder that starts with this character, such as '#' before a tag's name. */
    public static StringBuilder startBuilder(char first) {
        return new StringBuilder().append(first);
    }
}
