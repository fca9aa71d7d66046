package com.looksery.sdk.snapos;

/** Stand-in for Camera Kit's front-buffer render context (not served): only tells whether it was released. */
public class FrontBufferRenderContext {
    public boolean released;

    public void release() {
        released = true;
    }
}
