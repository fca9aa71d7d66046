/*
 * A Runnable that reads and writes host.current with no locking, so runs are meant to stay on the
 * host's executor.
 */
package app.camera.snap2;

import camerakit.ui.FrameProcessor;

/** Makes the frame the host's newest and closes the one it replaces. */
public final class SwapCloseableAction implements Runnable {
    public final ImageProcessorHost host;
    public final FrameProcessor.Input input;

    public SwapCloseableAction(ImageProcessorHost host, FrameProcessor.Input input) {
        this.host = host;
        this.input = input;
    }

    @Override
    public void run() {
        FrameProcessor.Input replaced = host.current;
        host.current = input;
        // The same-instance check keeps a frame posted twice from closing itself while it is still
        // current. The first frame has nothing to close.
        if (replaced != null && replaced != input) {
            replaced.close();
        }
    }
}
