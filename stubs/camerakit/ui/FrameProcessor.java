package camerakit.ui;

/** Stand-in for Camera Kit's frame processor (not served): a frame it is given is an Input, closed when done with. */
public interface FrameProcessor {
    interface Input extends AutoCloseable {
        @Override
        void close();
    }
}
