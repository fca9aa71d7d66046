/*
 * A parser bound to one default instance; all parsing comes from LazyParser, with MessageParser as
 * its type.
 */
package app.lens2;

/** The parser of one message type under another name. */
public final class WrappedSource3 extends LazyParser implements MessageParser {
    public WrappedSource3(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
