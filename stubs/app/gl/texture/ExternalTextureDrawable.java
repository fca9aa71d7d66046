// Stand-in: part of the video-transcoding library (renamed package) that media.pipeline is cut from; it is not served here.
package app.gl.texture;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import texture.GlContext;

/** An external (camera) texture, made in the current GL context. */
public class ExternalTextureDrawable {
    public final int textureId;

    public ExternalTextureDrawable(GlContext context) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        textureId = ids[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
    }
}
