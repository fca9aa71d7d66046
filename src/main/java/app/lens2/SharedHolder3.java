/*
 * A single public static Holder field, writable from any code, with no locking.
 */
package app.lens2;

public abstract class SharedHolder3 {
    public static Holder instance;
}
