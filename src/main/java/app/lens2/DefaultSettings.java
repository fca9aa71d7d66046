package app.lens2;

/** A lens message's builder under another name. */
public final class DefaultSettings extends Builder {
}
