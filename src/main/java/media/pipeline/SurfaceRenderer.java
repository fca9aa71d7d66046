/*
 * Sets up OpenGL ES rendering of a camera-fed external texture. Frames written to cameraSurface
 * arrive on cameraTexture, and its listener raises frameAvailable under frameLock and wakes any
 * waiters. When the target is not a SurfaceRenderTarget, the constructor also creates an overlay
 * texture with its own flag and lock and configures GL blending to composite it.
 */
package media.pipeline;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.view.Surface;

import draw.Drawer;
import overlay.OverlayTexture;
import renderer.OverlayRenderer;
import target.RenderTarget;
import target.SurfaceRenderTarget;
import app.gl.texture.ExternalTextureDrawable;
import texture.GlContext;

/**
 * Code for rendering a texture onto a surface using OpenGL ES 2.0.
 */
public final class SurfaceRenderer {
    public static final int INITIAL_FRAME = 0;

    public final boolean useOverlay;

    public GlContext eglContext;
    public Drawer drawer;
    public ExternalTextureDrawable textureProgram;
    public SurfaceTexture cameraTexture;
    public Surface cameraSurface;

    public Drawer overlayDrawer;
    public SurfaceTexture overlayTexture;
    public Surface outputSurface;


    public RenderTarget renderTarget;
    public OverlayRenderer overlayRenderer;

    public final Object frameLock = new Object();               // guards frameAvailable
    public boolean frameAvailable;

    public final Object overlayFrameLock = new Object();               // guards overlayFrameAvailable
    public boolean overlayFrameAvailable;

    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public int rotation = 0;


    public SurfaceRenderer(GlContext eglContext, RenderTarget renderTarget) {
        this.eglContext = eglContext;
        this.textureProgram = new ExternalTextureDrawable(eglContext);
        this.drawer = new Drawer();


        cameraTexture = new SurfaceTexture(textureProgram.textureId);
        cameraTexture.setOnFrameAvailableListener( new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture st) {

                synchronized (frameLock) {
                    // A second frame that arrives before the consumer clears frameAvailable
                    // throws, so the waiter on frameLock has to reset the flag under the lock
                    // after consuming each frame.
                    if (frameAvailable) {
                        throw new RuntimeException("mFrameAvailable already set, frame could be dropped");
                    }
                    frameAvailable = true;
                    frameLock.notifyAll();
                }
            }
        });
        cameraSurface = new Surface(cameraTexture);
        // instanceof is false for null, so a null target also takes the overlay path; renderTarget
        // is stored only on that path and stays null otherwise.
        this.useOverlay = !(renderTarget instanceof SurfaceRenderTarget);
        if(useOverlay){
            this.renderTarget = renderTarget;

            OverlayTexture overlay = new OverlayTexture();
            this.overlayRenderer = new OverlayRenderer();
            this.overlayRenderer.texture = overlay;

            this.overlayDrawer = new Drawer();
            this.overlayTexture = new SurfaceTexture(overlay.textureId);
            this.overlayTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                @Override
                public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                    synchronized (overlayFrameLock) {
                        // Unlike the camera listener, repeated overlay frames just keep the flag
                        // set instead of throwing.
                        overlayFrameAvailable = true;
                        overlayFrameLock.notifyAll();
                    }
                }
            });

            // These GLES20 calls act on whichever EGL context is current on the calling thread, so
            // that context has to be current during construction.
            GLES20.glDisable(GLES20.GL_CULL_FACE);

            GLES20.glDisable(GLES20.GL_DEPTH_TEST);

            // Enable GL blending
            GLES20.glEnable(GLES20.GL_BLEND);
            // This is standard alpha blending: an overlay pixel with alpha 0.25 contributes 25% of
            // its colour, and the existing pixel contributes 75%.
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        }
    }
}
