// Stand-in: part of the video-transcoding library (renamed package) that media.pipeline is cut from; it is not served here.
package eglwindow;

import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.view.Surface;

import egl.EglCore;

/** An EGL window surface over an Android Surface. */
public class WindowSurface {
    public final EglCore eglCore;
    public final EGLSurface eglSurface;

    public WindowSurface(EglCore eglCore, Surface surface) {
        this.eglCore = eglCore;
        eglSurface = EGL14.eglCreateWindowSurface(eglCore.display, eglCore.config, surface, new int[]{EGL14.EGL_NONE}, 0);
        if (eglSurface == null || eglSurface == EGL14.EGL_NO_SURFACE) {
            throw new RuntimeException("unable to create a window surface");
        }
    }
}
