package com.looksery.sdk;

/** Stand-in for Camera Kit's native render driver (not served; nothing is rendered): only tells whether it was released. */
public class RenderDriver {
    public boolean released;

    public void release() {
        released = true;
    }
}
