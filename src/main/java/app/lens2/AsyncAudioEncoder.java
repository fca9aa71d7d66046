/*
 * Holds the input-ready signal as a Kotlin Lazy, so it is created on first access to its value,
 * not at construction.
 */
package app.lens2;

import kotlin.Lazy;

/** The audio encoder of a lens recording; its input-ready signal is made when first asked for. */
public final class AsyncAudioEncoder {
    public final Lazy<Object> inputReady;

    public AsyncAudioEncoder(Lazy<Object> inputReady) {
        this.inputReady = inputReady;
    }
}
