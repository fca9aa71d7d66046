/*
 * Suspends the caller until the font named fontName is delivered or fails, then resumes it with a
 * FontResult holding the Typeface, or null on failure. The repository's handler and handlerThread
 * are shared state, created on the first call and reused by every later one. The continuation
 * travels into FontRequestCallback, whose two overrides are the only code here that resumes it.
 */
package app.fonts

import android.graphics.Typeface
import android.os.Handler
import android.os.HandlerThread
import app.logging.AppLogger
import k4.c_2
import k4.f_2
import k4.k_2
import k4.n_2
import k4.p_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import sharechat.videoeditor.ve_resources.R

public suspend fun FontRepository.loadFontFromGoogle(fontName: String): FontResult {
  return suspendCoroutine<FontResult> { continuation ->
      val request =
          f_2(
              "com.google.android.gms.fonts",
              "com.google.android.gms",
              "name=" + fontName,
              R.array.com_google_android_gms_fonts_certs,
          )

      // The font request callbacks are delivered on a lazily started background thread
      if (handler == null) {
          // Runs only when no handler exists yet, so every request after the first reuses this
          // same started "fonts" thread.
          val handlerThread = HandlerThread("fonts")
          this.handlerThread = handlerThread
          handlerThread.start()
          this.handler = Handler(handlerThread.looper)
      }

      val currentHandler = this.handler
      if (currentHandler != null) {
          // The continuation is handed to the callback here; the coroutine stays suspended until
          // a() or b() resumes it.
          val callback = c_2(FontRequestCallback(continuation))
          val handler = p_2(currentHandler)
          k_2.b(context.applicationContext, request, 0, handler, callback)
      }
  }
}

/**
 * Resumes the waiting coroutine with the retrieved typeface, or with an empty result on failure.
 */
class FontRequestCallback(private val continuation: Continuation<FontResult>) : n_2() {

  /**
   * The failure code is logged, then the caller gets FontResult(null), so callers must check for a
   * null typeface rather than catch an exception.
   */
  override fun a(reason: Int) {
      AppLogger.logException(Throwable("Error from request font - " + reason))
      continuation.resume(FontResult(null))
  }

  override fun b(typeface: Typeface) {
      continuation.resume(FontResult(typeface))
  }
}
