/*
 * Reads the referrer and planType query parameters from a link and pairs them with the login state
 * from the handler's auth manager. The result is returned as (loggedIn, referrer, planType).
 */
package app.deeplink

import android.net.Uri
import moj.core.auth.AuthManager

public class ReferrerAndPlanResolver {
  private final var handler: DeepLinkHandler
  private final var uriString: String

  public constructor(handler: DeepLinkHandler, uriString: String) {
    this.handler = handler
    this.uriString = uriString
  }

  public suspend operator fun invoke(): Triple<Boolean, String, String?> {
    // Any exception from parsing gives null, which makes referrer default to "deeplink" and
    // planType null.
    val uri: Uri? = runCatching ({ Uri.parse(uriString) }).getOrNull()
    val referrer: String = uri?.getQueryParameter("referrer") ?: "deeplink"
    val planType: String? = uri?.getQueryParameter("planType")
    val authManager: AuthManager = handler.authManager
    val loggedIn: Boolean = authManager.isUserLoggedIn()
    return Triple<Boolean, String, String?>(loggedIn, referrer, planType)
  }
}
