/*
 * Builds a post's embed snippet and sends embed analytics events. formatEmbedCode uses no state,
 * so it is static. trackEvent sends one embed_post event whose parameters are the post id, the
 * source screen and the action.
 */
package in.calvirio.sharechat.embed;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import app.analytics2.AnalyticsEventsUtil;
import dagger.hilt.android.lifecycle.HiltViewModel;

/** The embed sheet's model: makes a post's embed code and tracks what the user does with it. */
@HiltViewModel
public final class EmbedViewModel extends ViewModel {
    private final AnalyticsEventsUtil analyticsEventsUtil;

    @Inject
    public EmbedViewModel(AnalyticsEventsUtil analyticsEventsUtil) {
        this.analyticsEventsUtil = analyticsEventsUtil;
    }

    /** The HTML that embeds the post with this id in another page. */
    public static String formatEmbedCode(String postId) {
        // The id is inserted unchanged. For example, id 42 gives a 325 by 580 pixel iframe whose
        // source path ends in /embed/42.
        return "<iframe src=\"https://calvirio.in/embed/" + postId
                + "\" width=\"325\" height=\"580\" frameborder=\"0\" allowfullscreen></iframe>";
    }

    public void trackEvent(String postId, String sourceScreen, String action) {
        // A null argument is kept as a null value, since HashMap allows null values.
        Map<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        params.put("source", sourceScreen);
        params.put("action", action);
        analyticsEventsUtil.track("embed_post", params);
    }
}
