package androidx.renderscript;

import android.graphics.Bitmap;

/**
 * Stand-in: the RenderScript Allocation under a minified name, backed by an ARGB pixel array.
 * e(rs, bitmap, mipmap) copies a bitmap in, d(bitmap) copies the pixels out, a() destroys it.
 */
public class a_2 {
    public enum b_2 {
        MIPMAP_NONE
    }

    public final int width;
    public final int height;
    public int[] pixels;

    private a_2(int width, int height, int[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }

    /**
     * rs and mipmap are ignored; the library builds the allocation in rs's context with that
     * mipmap setting.
     */
    public static a_2 e(RenderScript rs, Bitmap bitmap, b_2 mipmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new a_2(bitmap.getWidth(), bitmap.getHeight(), pixels);
    }

    public void d(Bitmap bitmap) {
        if (pixels == null) {
            throw new IllegalStateException("Allocation destroyed");
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    public void a() {
        pixels = null;
    }
}
