/*
 * Makes utils.launchContextSafeOnResume callable from package util by delegating to it.
 */
package util

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import utils.launchContextSafeOnResume as launchSafe

fun Fragment.launchContextSafeOnResume(block: suspend (Context, Activity?) -> Unit) = launchSafe(block)
