/*
 * A parser for one default instance, typed as cx5; parsing comes from LazyParser.
 */
package app.lens2;

/** The parser of one message type under a minified name. */
public final class x90_2 extends LazyParser implements cx5 {
    public x90_2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
