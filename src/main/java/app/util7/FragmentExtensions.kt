/*
 * Coroutine and keyboard helpers for fragments and activities. launchContextSafeOnResume waits for
 * the resumed state in the fragment's lifecycle scope. It then calls the suspending block directly
 * with the fragment's context and activity, and passes its continuation wrapped in
 * RenamedContinuation, which hands context and results through unchanged. The other helpers expose
 * the fragment's or its view's lifecycle scope and start work in it.
 */
@file:JvmName("FragmentExtensionsKt")

package app.util7

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The scope of the fragment's view: what runs in it stops when the view is destroyed. */
val Fragment.viewLifecycleScope: LifecycleCoroutineScope get() = viewLifecycleOwner.lifecycleScope

/** Closes the keyboard if a field of this activity has it open. */
fun Activity.toggleKeyboard() {
    // Uses the window's decor view for a token when nothing has focus, and does nothing without a
    // window.
    val focused = currentFocus ?: window?.decorView ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focused.windowToken, 0)
}

/**
 * Runs [block] with the fragment's context and activity once the fragment is resumed; nothing
 * runs if the fragment is detached first.
 */
fun Fragment.launchContextSafeOnResume(block: suspend CoroutineScope.(Context, Activity?) -> Unit) {
    // launchWhenResumed holds the block until the lifecycle is resumed and cancels it when the
    // fragment's lifecycle is destroyed.
    lifecycleScope.launchWhenResumed {
        // Checked once resumed: a null context or isAdded being false means the block is skipped.
        val context = context
        // The Java coroutine bodies given here cast their continuation to the renamed stand-in type.
        @Suppress("UNCHECKED_CAST")
        if (context != null && isAdded) suspendCoroutineUninterceptedOrReturn<Unit> { c ->
            (block as Function4<CoroutineScope, Context, Activity?, Continuation<Unit>, Any?>)
                .invoke(this, context, activity, RenamedContinuation(c))
        }
    }
}

/** A continuation under the renamed stand-in type that Java coroutine bodies cast to; it hands on to [real]. */
class RenamedContinuation<T>(private val real: Continuation<T>) : continuation.Continuation<T> {
    /**
     * Context and results go straight to the wrapped continuation, so resuming this resumes the
     * launching coroutine.
     */
    override val context: CoroutineContext get() = real.context
    override fun resumeWith(result: Result<T>) = real.resumeWith(result)
}

/** [launchContextSafeOnResume] with the fragment passed in, as Java-style callers make it. */
@JvmName("launchContextSafeOnResumeOf")
fun launchContextSafeOnResume(fragment: Fragment, block: suspend CoroutineScope.(Context, Activity?) -> Unit) =
    fragment.launchContextSafeOnResume(block)

/** The fragment's own scope: what runs in it stops when the fragment is destroyed. */
fun Fragment.safeLifecycleScope(): LifecycleCoroutineScope = lifecycleScope

/** Runs [block] in the fragment's own scope, as Java callers hand a coroutine body in. */
fun launch(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job = fragment.lifecycleScope.launch(block = block)
