package app.lens2;

/** A lens message's parser under another name. */
public interface MessageParser extends Parser {
}
