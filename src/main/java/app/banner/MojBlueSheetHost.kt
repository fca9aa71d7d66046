/*
 * Renders one text line per tile. A web card shows its type, or its url when the type is null. A
 * scheduled-live banner joins its title and time with a dot, and any other tile shows its
 * toString.
 */
package app.banner

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel
import app.profile.banner.ProfileBanner
import sharechat.library.cvo.WebCardObject

/**
 * The profile's banners ([tiles]) under the header: a card banner acts through [onActionClick], a
 * scheduled live through [onScheduleClick] with its link; [onInfoClick] and [onStartClick] are the
 * host's info and start buttons. [callViewModel] holds the live schedule they show.
 */
@Composable
fun MojBlueSheetHost(
    tiles: List<*>,
    callViewModel: ViewModel,
    onActionClick: (WebCardObject?) -> Unit,
    onScheduleClick: (String) -> Unit,
    onInfoClick: () -> Unit,
    onStartClick: () -> Unit,
) {
    for (tile in tiles) {
        // A schedule banner titled Live with a null time yields just Live, because listOfNotNull
        // drops nulls; with both null the label is empty but still drawn.
        val label = when (tile) {
            is WebCardObject -> tile.type ?: tile.url
            is ProfileBanner.LiveStreamScheduleBanner -> listOfNotNull(tile.title, tile.time).joinToString(" · ")
            else -> tile?.toString()
        }
        // Only a null label is skipped, as for a null tile or a card with neither a type nor a
        // url.
        if (label != null) Text(AnnotatedString(label))
    }
}
