/*
 * Holds the executor that frame work runs on, and the newest frame. dispatch only hands a
 * Runnable, such as a SwapCloseableAction, to the given executor.
 */
package app.camera.snap2;

import java.util.concurrent.Executor;

import camerakit.ui.FrameProcessor;

/** Hands camera frames to the image processor on its executor; keeps the newest frame, open. */
public final class ImageProcessorHost {
    public static final int DEFAULT_STATE = 0;
    public final Executor executor;
    /**
     * Written by SwapCloseableAction and left open until a later frame replaces it.
     */
    public FrameProcessor.Input current;

    public ImageProcessorHost(Executor executor) {
        this.executor = executor;
    }

    public static void dispatch(Executor executor, Runnable action) {
        executor.execute(action);
    }
}
