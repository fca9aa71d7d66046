package app.util3

import android.content.Context

/** The string [resId] formatted with [args]. */
fun formatStringRes(context: Context, resId: Int, vararg args: Any?): String = context.getString(resId, *args)
