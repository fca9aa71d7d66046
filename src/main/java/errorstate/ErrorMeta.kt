/*
 * Describes an error and renders it. The factory methods build ErrorMeta values, and ErrorView
 * binds one to a centred message with its picture above and a retry button below. The button shows
 * when the meta carries an action or a listener is passed. A tap prefers the meta's action over
 * the listener.
 */
package errorstate

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** Told when the retry of an error view is tapped. */
interface ErrorActionListener {
    fun onRetryClick()
}

/** What an error view shows: a picture, a message, and a retry action when [retryAction] is set. */
data class ErrorMeta(
    val errorDrawable: Int = 0,
    val errorMsg: String? = null,
    val resultDescription: String? = null,
    val retryAction: (() -> Unit)? = null,
)

/**
 * Every factory leaves errorDrawable at 0, which the view passes on as no top drawable.
 */
object ErrorMetaFactory {
    /** A failed load of [kind] with a retry; [message] replaces the default text when given. */
    fun retryError(kind: Int, message: String?, retry: () -> Unit, fullScreen: Boolean) =
        ErrorMeta(errorMsg = message, resultDescription = "retry_$kind", retryAction = retry)

    fun fromMessage(message: String?) = ErrorMeta(errorMsg = message, resultDescription = message)

    fun noDataError(errorMsg: String, resultDescription: String, customAction: () -> Unit) =
        ErrorMeta(errorMsg = errorMsg, resultDescription = resultDescription, retryAction = customAction)
}

/** Shows an [ErrorMeta]: its picture and message, and a retry button when it has an action. */
class ErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val message = TextView(context).apply { gravity = Gravity.CENTER }
    val retry = Button(context).apply { setText(android.R.string.ok) }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(message)
        addView(retry)
    }

    fun bindError(meta: ErrorMeta, listener: ErrorActionListener?, title: String?, compact: Boolean) {
        // Falls back to title when the meta has no message.
        message.text = meta.errorMsg ?: title
        message.setCompoundDrawablesWithIntrinsicBounds(0, meta.errorDrawable, 0, 0)
        retry.visibility = if (meta.retryAction != null || listener != null) VISIBLE else GONE
        // A present action runs and yields Unit, which skips the elvis, so the listener is called
        // only when there is no action.
        retry.setOnClickListener { meta.retryAction?.invoke() ?: listener?.onRetryClick() }
    }
}
