/*
 * Keeps the default instance of the message type it parses; that instance is fixed at
 * construction.
 */
package app.lens2;

/** The parser of one message type, made from its default instance. */
public class LazyParser implements Parser {
    public final GeneratedMessageLite defaultInstance;

    public LazyParser(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
