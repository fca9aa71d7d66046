package app.lens2;

/** A lens message's parser. */
public interface Parser {
}
