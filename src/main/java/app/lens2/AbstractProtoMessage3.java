/*
 * Empty abstract subtype of LiteMessage that adds no fields or behavior.
 */
package app.lens2;

public abstract class AbstractProtoMessage3 extends LiteMessage {
}
