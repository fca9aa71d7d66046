package com.looksery.sdk;

import android.opengl.Matrix;

import com.looksery.sdk.domain.LSCoreManagerOutputType;

/**
 * Stand-in for Camera Kit's native lens core (not served; the engine is not rebuilt): it renders nothing,
 * says whether a complex effect was set, and gives each output the identity texture transform.
 */
public class LSCoreManagerWrapper {
    public boolean complexEffect;

    public boolean hasComplexEffect() {
        return complexEffect;
    }

    public void fillResultTextureTransformationMatrix(LSCoreManagerOutputType type, float[] matrix, boolean flip, int offset) {
        Matrix.setIdentityM(matrix, offset);
    }
}
