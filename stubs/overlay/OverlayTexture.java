// Stand-in: part of the video-transcoding library (renamed package) that media.pipeline is cut from; it is not served here.
package overlay;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

/** The external texture an overlay surface is drawn into. */
public class OverlayTexture {
    public final int textureId;

    public OverlayTexture() {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        textureId = ids[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
    }
}
