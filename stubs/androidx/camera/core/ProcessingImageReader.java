package androidx.camera.core;

import futures.CallbackFutures;

/** Stand-in for CameraX's processing image reader (CameraX is not served): its lock and the completer of its close. */
public final class ProcessingImageReader {
    public final Object mLock = new Object();
    public CallbackFutures.Completion mCloseCompleter;
}
