/*
 * throwIfFatal rethrows VirtualMachineError and LinkageError and returns normally for anything
 * else, leaving other errors to the caller.
 */
package app.lens2;

/** Rethrows errors no stream should swallow. */
public final class Closer {
    private Closer() {
    }

    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) throw (VirtualMachineError) error;
        if (error instanceof LinkageError) throw (LinkageError) error;
    }
}
