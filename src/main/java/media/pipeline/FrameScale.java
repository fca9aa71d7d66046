/*
 * Base class for frame scaling; ScaleTransform holds the reciprocals of the output dimensions.
 */
package media.pipeline;

public abstract class FrameScale {

    public static final int DEFAULT = 0;

    public FrameScale(int i) {
        this();
    }

    private FrameScale() {}

    public static final class ScaleTransform extends FrameScale {

        public double scaleX, scaleY;
        public double extra;
        public int flags;

        /**
         * For 1280x720, scaleX is 1/1280 and scaleY is 1/720, and a zero size gives Infinity.
         */
        public ScaleTransform(int outWidth, int outHeight) {
            super(0);
            scaleX = 1.0/outWidth;
            scaleY = 1.0/outHeight;
        }

    }
}
