package uiutils

import android.content.Context
import app.util7.recordException

/** [dp] in pixels for the context's screen. */
fun convertDpToPx(dp: Int, context: Context): Float = dp * context.resources.displayMetrics.density

/** Records [exception] thrown while binding [binding]'s views. */
fun recordException2(binding: Any?, exception: Throwable, report: Boolean) = recordException(exception, report)
