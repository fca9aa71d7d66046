/*
 * Centers a bitmap on a new bitmap of the given width and height, then recycles the source.
 */
package app.deeplink;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class BitmapUtil {
    public static Bitmap centerOnCanvas(Bitmap bitmap, int i, int i2) {
        Bitmap createBitmap = Bitmap.createBitmap(i, i2, bitmap.getConfig());
        // Offsets are half the size difference, e.g. 100x60 into 200x100 draws at 50, 20.
        new Canvas(createBitmap).drawBitmap(bitmap, (i - bitmap.getWidth()) / 2.0f, (i2 - bitmap.getHeight()) / 2.0f, null);
        bitmap.recycle();
        return createBitmap;
    }
}
