package app.lens2;

/** The log level's companion. */
public final class Utils {
}
