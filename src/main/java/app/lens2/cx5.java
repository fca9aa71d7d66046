package app.lens2;

/** A lens message's parser under a minified name. */
public interface cx5 extends Parser {
}
