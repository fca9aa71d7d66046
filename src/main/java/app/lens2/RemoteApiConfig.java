/*
 * Holds the exception handler consumer; nothing here calls it.
 */
package app.lens2;

/** Remote API settings: where a misused service's errors go. */
public final class RemoteApiConfig {
    public final Consumer exceptionHandler;

    public RemoteApiConfig(Consumer exceptionHandler) {
        this.exceptionHandler = exceptionHandler;
    }
}
