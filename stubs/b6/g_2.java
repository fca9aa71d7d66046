package b6;

import androidx.renderscript.RenderScript;
import androidx.renderscript.a_2;
import androidx.renderscript.b_2;

/**
 * Stand-in: the RenderScript intrinsic blur under a minified name, a Gaussian blur in plain Java.
 * e(rs, element) creates it, h(radius) sets the radius (0 < radius <= 25, else it throws),
 * g(input) sets the input, f(output) blurs into the output, a() destroys it.
 */
public class g_2 {
    private float radius = 5f;
    private a_2 input;

    /**
     * The RenderScript and element are ignored here, while RenderScript's
     * ScriptIntrinsicBlur.create throws for an element other than U8 or U8_4.
     */
    public static g_2 e(RenderScript rs, b_2 element) {
        return new g_2();
    }

    public void h(float radius) {
        if (radius <= 0f || radius > 25f) {
            throw new IllegalArgumentException("Radius out of range (0 < r <= 25).");
        }
        this.radius = radius;
    }

    public void g(a_2 input) {
        this.input = input;
    }

    public void f(a_2 output) {
        if (input == null || output.width != input.width || output.height != input.height) {
            throw new IllegalArgumentException("Input and output sizes differ");
        }
        int r = (int) Math.ceil(radius);
        double sigma = radius / 3.0 + 0.5;
        float[] kernel = new float[2 * r + 1];
        float sum = 0f;
        for (int i = -r; i <= r; i++) {
            kernel[i + r] = (float) Math.exp(-(i * i) / (2 * sigma * sigma));
            sum += kernel[i + r];
        }
        for (int i = 0; i < kernel.length; i++) {
            kernel[i] /= sum;
        }
        int w = input.width;
        int h = input.height;
        int[] pass = convolve(input.pixels, w, h, kernel, r, true);
        output.pixels = convolve(pass, w, h, kernel, r, false);
    }

    private static int[] convolve(int[] src, int w, int h, float[] kernel, int r, boolean horizontal) {
        int[] dst = new int[src.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float a = 0, red = 0, green = 0, blue = 0;
                for (int k = -r; k <= r; k++) {
                    int sx = horizontal ? Math.min(w - 1, Math.max(0, x + k)) : x;
                    int sy = horizontal ? y : Math.min(h - 1, Math.max(0, y + k));
                    int c = src[sy * w + sx];
                    float weight = kernel[k + r];
                    a += (c >>> 24) * weight;
                    red += ((c >> 16) & 0xff) * weight;
                    green += ((c >> 8) & 0xff) * weight;
                    blue += (c & 0xff) * weight;
                }
                dst[y * w + x] = (Math.round(a) << 24) | (Math.round(red) << 16) | (Math.round(green) << 8) | Math.round(blue);
            }
        }
        return dst;
    }

    /**
     * Only the input is cleared here, whereas RenderScript throws on any later use of a destroyed
     * script.
     */
    public void a() {
        input = null;
    }
}
