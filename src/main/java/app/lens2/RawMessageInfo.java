/*
 * An immutable bundle of a default instance, the encoded info string and its object table; the
 * array is stored, not copied.
 */
package app.lens2;

/** A message type's schema: its default instance, its encoded field info and the fields it names. */
public class RawMessageInfo {
    public final GeneratedMessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
