package app.lens2;

import java.util.concurrent.atomic.AtomicReference;

/** Holds one disposable (or the disposed marker). */
public final class DisposableSlot extends AtomicReference<Object> {
}
