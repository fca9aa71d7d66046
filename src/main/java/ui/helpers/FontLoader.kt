package ui.helpers

import android.content.Context
import android.graphics.Typeface

/** The app's typefaces. */
object FontLoader {
    /** The bold face, for selected chips and titles. */
    @JvmStatic
    fun getBoldTypeface(context: Context): Typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)

    /** The regular face, for headers. */
    @JvmStatic
    fun getRegularTypeface(context: Context): Typeface = Typeface.DEFAULT

    /** The font resource [fontRes]; the bold face when it can't be read. */
    suspend fun loadFont(context: Context, fontRes: Int): Typeface =
        androidx.core.content.res.ResourcesCompat.getFont(context, fontRes) ?: getBoldTypeface(context)
}
