package app.lens2;

/**
 * Abstract GeneratedMessageLite base that declares no members of its own.
 */
public abstract class BaseLensState extends GeneratedMessageLite {

}
