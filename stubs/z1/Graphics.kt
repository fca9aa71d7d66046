// Stand-ins: Compose UI graphics under minified names (Compose is not served here): d_2 ImageBitmap
// over an Android bitmap, e_2 its asAndroidBitmap, b_2 the canvas wrapper (a is the Android canvas
// it draws on), g1_2 SolidColor (a is the packed colour).
package z1

import android.graphics.Bitmap
import android.graphics.Canvas

class d_2(@JvmField val bitmap: Bitmap)

object e_2 {
    @JvmStatic
    fun a(image: d_2): Bitmap = image.bitmap
}

class b_2 {
    @JvmField
    var a: Canvas = Canvas()
}

data class g1_2(val a: Long)
