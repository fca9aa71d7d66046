package app.util7

import android.content.Context
import android.net.Uri
import android.widget.Toast

/** Whether this names a content-provider item; null when it can't be read as a Uri at all. */
val String.isContentUri: Boolean?
    get() = if (isBlank()) null else runCatching { Uri.parse(this).scheme == "content" }.getOrNull()

/** Shows the string [resId] as a short toast. */
fun showToastResId(resId: Int, context: Context) = Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
