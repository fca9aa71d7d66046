/*
 * Base for named constants that carry a name, an ordinal and a separate value. toString gives the
 * name alone, so logs show it rather than the numbers.
 */
package app.lens2;

/** A named constant of the lens formats (a directory, a compression), with its ordinal and value. */
public abstract class NamedEnum {
    public final String name;
    public final int ordinal;
    public final int value;

    public NamedEnum(String name, int ordinal, int value) {
        this.name = name;
        this.ordinal = ordinal;
        this.value = value;
    }

    @Override
    public String toString() {
        return name;
    }
}
