/*
 * Wraps the profile tab tooltip content in AppTheme and passes the tab view, fragment, user handle
 * and host ComposeView through unchanged.
 */
package `in`.calvirio.sharechat.home.profilemoj

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.theme2.AppTheme
import com.google.android.material.tabs.TabLayout

@Composable
internal fun ProfileTabComposeContent(
    tab: TabLayout.TabView,
    fragment: ProfileFragmentMoj,
    userHandle: String?,
    view: ComposeView
) {
    AppTheme {
        ProfileFragmentTooltipContent(tab, fragment, userHandle, view)
    }
}
