/*
 * Passes a message's schema string and object table unchanged to RawMessageInfo.
 */
package app.lens2;

/** A message type's schema under another name. */
public final class ic2 extends RawMessageInfo {
    public ic2(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
