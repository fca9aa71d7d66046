package app.util.callback;

/** Stand-in: Camera Kit's value consumer under a renamed name (Camera Kit is not served here). */
public interface Consumer {
    void accept(Object value);
}
