/*
 * Blurs a bitmap with RenderScript after shrinking each side to 40 percent. It returns a bitmap of
 * the reduced size, or null on any exception. The context, script and both allocations are created
 * in order inside try and torn down in finally, whether or not the blur succeeded.
 */
package app.deeplink;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.renderscript.RenderScript;

public final class RenderScriptBlur {
    public static final RenderScriptBlur INSTANCE = new RenderScriptBlur();

    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float radius) {
        Bitmap outputBitmap = null;
        RenderScript rs = null;
        b6.g_2 script = null;
        androidx.renderscript.a_2 input = null;
        androidx.renderscript.a_2 output = null;

        try {
            // Scaling first reduces the pixel count: a 1000 by 500 bitmap becomes 400 by 200, and
            // roundToInt turns 0.4 times 333, which is 133.2, into 133.
            Bitmap inputBitmap = Bitmap.createScaledBitmap(bitmap,
                    kotlin.math.MathKt.roundToInt(bitmap.getWidth() * 0.4f),
                    kotlin.math.MathKt.roundToInt(bitmap.getHeight() * 0.4f),
                    false);

            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inputBitmap, "createScaledBitmap(input, width, height, false)");

            Bitmap roundedBitmap = Bitmap.createBitmap(inputBitmap);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(roundedBitmap, "createBitmap(inputBitmap)");

            outputBitmap = roundedBitmap;
            rs = RenderScript.a(context);
            script = b6.g_2.e(rs, androidx.renderscript.b_2.d(rs));

            input = androidx.renderscript.a_2.e(rs, inputBitmap, androidx.renderscript.a_2.b_2.MIPMAP_NONE);
            output = androidx.renderscript.a_2.e(rs, outputBitmap, androidx.renderscript.a_2.b_2.MIPMAP_NONE);

            script.h(radius);
            script.g(input);
            script.f(output);
            // Copies the output allocation back into outputBitmap before the scaled input is
            // recycled.
            output.d(outputBitmap);

            inputBitmap.recycle();

            return outputBitmap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        } finally {
            // From API 23, only the static RenderScript.f() runs. Older versions call g() and b()
            // on a context that exists and whose flag a is false.
            if (Build.VERSION.SDK_INT >= 23) {
                RenderScript.f();
            } else if (rs != null && !rs.a) {
                rs.g();
                rs.b();
            }
            // a() is called on each of script, input and output that was created, so a failure
            // midway touches only what was built.
            if (script != null) {
                script.a();
            }
            if (input != null) {
                input.a();
            }
            if (output != null) {
                output.a();
            }
        }
    }

    private RenderScriptBlur() {}
}
