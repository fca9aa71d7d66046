/*
 * Passes the default instance, the info string and the objects unchanged to RawMessageInfo.
 */
package app.lens2;

/** A message type's schema under another name. */
public final class MessageSchemaInfo extends RawMessageInfo {
    public MessageSchemaInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
