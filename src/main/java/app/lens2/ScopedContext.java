package app.lens2;

/** The context that asynchronous lens calls are made in. */
public class ScopedContext {
}
