/*
 * An immutable pair whose equality compares both parts through l05.k and whose hash combines both
 * with Objects.hash, which accepts nulls; a pair of 1 and 2 prints as (1, 2).
 */
package app.lens2;

/** A pair of values (a first, c second). */
public final class bp3 {
    public final Object a;
    public final Object c;

    public bp3(Object a, Object c) {
        this.a = a;
        this.c = c;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof bp3 && l05.k(a, ((bp3) other).a) && l05.k(c, ((bp3) other).c);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(a, c);
    }

    @Override
    public String toString() {
        return "(" + a + ", " + c + ")";
    }
}
