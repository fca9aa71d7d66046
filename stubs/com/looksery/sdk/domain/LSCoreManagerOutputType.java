package com.looksery.sdk.domain;

/** Stand-in for Camera Kit's core output kinds (Camera Kit is not served). */
public enum LSCoreManagerOutputType {
    PREVIEW, CAPTURE
}
