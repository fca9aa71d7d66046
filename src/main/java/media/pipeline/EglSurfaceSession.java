/*
 * Creates an EGL core and a window surface for the given Surface, then makes that surface current
 * for both drawing and reading, and throws if binding fails.
 */
package media.pipeline;

import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.view.Surface;

import egl.EglCore;
import eglwindow.WindowSurface;

public final class EglSurfaceSession {

    public EglCore eglCore;
    public WindowSurface eglSurface;

    public EglSurfaceSession(Surface surface) {
        eglCore = new EglCore(EGL14.EGL_NO_CONTEXT, 1);
        eglSurface = new WindowSurface(eglCore, surface);
        // Make the window surface current on this thread.
        EglCore core = eglSurface.eglCore;
        EGLSurface surfaceHandle = eglSurface.eglSurface;
        EGLDisplay display = core.display;
        EGLDisplay noDisplay = EGL14.EGL_NO_DISPLAY;
        // EGL's current binding is per thread, so GL drawing to this surface happens on the thread
        // that built the session.
        if (!EGL14.eglMakeCurrent(display, surfaceHandle, surfaceHandle, core.context)) {
            throw new RuntimeException("eglMakeCurrent failed");
        }
    }
}
