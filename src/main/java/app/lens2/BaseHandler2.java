package app.lens2;

/** An action of a scheduled lens source. */
public abstract class BaseHandler2 {
}
