package app.core.util

import android.content.Context
import android.widget.Toast

object TextUrlUtils {
    @JvmStatic
    fun showToast(message: String?, context: Context) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
