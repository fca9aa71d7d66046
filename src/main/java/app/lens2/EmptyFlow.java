/*
 * A separate instance from EmptyPublisher.instance; it also completes every subscriber at once.
 */
package app.lens2;

/** The empty stream under another name. */
public final class EmptyFlow extends EmptyPublisher {
    public static final EmptyFlow INSTANCE = new EmptyFlow();
}
