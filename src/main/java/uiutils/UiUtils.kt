package uiutils

import android.content.Context
import app.util7.recordException
import viewutils.setOnSafeClickListener

/** [dp] in pixels for the context's screen. */
fun convertDpToPx(dp: Int, context: Context): Float = dp * context.resources.displayMetrics.density

/** Records [exception] thrown while binding [binding]'s views. */
fun recordException2(binding: Any?, exception: Throwable, report: Boolean) = recordException(exception, report)

/** Sets [listener] on the view, taking one tap in a short while. */
fun android.view.View.setDebouncedClickListener(listener: android.view.View.OnClickListener) =
    setOnSafeClickListener { listener.onClick(it) }

/** Shows [message] as a toast for [duration] (0 short, 1 long); nothing without a context. */
fun showToastMessage(context: Context?, message: String, duration: Int) = toast.showToast(context, message, duration)
