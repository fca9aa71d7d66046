/*
 * Binds a search-result row for a live stream: g reads only fieldModel and writes the handle, game
 * title, watch count, profile image, badge, background, live ring and root click listener into a
 * LayoutSearchLiveStreamBinding. LiveStreamHolder.bindView builds that binding by looking up each
 * required child of the item view, and it throws on the first one missing. While holder.views is
 * still null, g writes nothing. The item and onClick fields are not read here directly; the model
 * itself is handed to ClickDispatcher.
 */
package search.epoxy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.profile.ring.ImageLoaderUtils;
import app.profile.ring.ProfileRingKt;
import app.search.databinding.LayoutSearchLiveStreamBinding;
import app.ui.click.ClickDispatcher;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import ui.helpers.BadgeIconMapper;

import java.util.Arrays;

import moj.feature.search.R;

import search.SearchComponentType;
import search.SearchItem;
import sharechat.library.cvo.LiveStreamEpoxyFieldModel;
import sharechat.library.cvo.LiveStreamModel;
import sharechat.library.cvo.PROFILE_BADGE;

/**
 * Abstract; the subclass in this package supplies equals, hashCode, toString and holder creation.
 */
public abstract class LiveStreamEpoxyModel extends com.airbnb.epoxy.v_2<LiveStreamEpoxyModel.LiveStreamHolder> {
    /**
     * Starts as a non-null item built from an empty LiveStreamModel and
     * SearchComponentType.UNASSIGNED; g never reads it, but the subclass compares and hashes it.
     */
    public SearchItem.LiveStreamItem item = new SearchItem.LiveStreamItem(
            new LiveStreamModel(), SearchComponentType.UNASSIGNED
    );

    /**
     * Source of every value that g shows; starts as a fresh LiveStreamEpoxyFieldModel.
     */
    public LiveStreamEpoxyFieldModel fieldModel = new LiveStreamEpoxyFieldModel();

    /**
     * Null until assigned; the subclass compares and hashes it, but this file's code never calls
     * it.
     */
    public ev0.p_2<? super SearchItem.LiveStreamItem, ? super String, kotlin.Unit> onClick;

    @Override
    public final void g(LiveStreamHolder holder) {
        LayoutSearchLiveStreamBinding binding = holder.views;
        // A holder whose bindView has not run leaves views null, and then no view is touched.
        if (binding != null) {
            ConstraintLayout clRoot = binding.root;
            AppCompatImageView ivProfile = binding.ivProfile;
            // resetLiveRing runs on the root and profile image before any other view is written;
            // showLiveRing is called on the same pair only after the badge and background are set.
            ProfileRingKt.resetLiveRing(clRoot, ivProfile);

            // The '@' is prepended only after the handle has been passed through wx0.y_2.g0 and
            // converted to a String.
            String name = '@' + wx0.y_2.g0(fieldModel.getHandleName()).toString();
            binding.tvName.setText(name);
            binding.tvDescSearch.setText(wx0.y_2.g0(fieldModel.getGameTitle()).toString());

            TextView textView = binding.tvWatchCount;
            String string = binding.root.getContext().getString(R.string.search_live_stream_watch_count);
            // The resource format string receives exactly one argument, the watch count;
            // Arrays.copyOf with length 1 yields a one-element array holding it.
            String format = String.format(string, Arrays.copyOf(new Object[]{fieldModel.getWatchCount()}, 1));
            textView.setText(format);

            // The profile image is loaded only when kotlin.text.StringsKt.isBlank returns false for the URL. No other
            // path here writes to ivProfile.
            if (!kotlin.text.StringsKt.isBlank(fieldModel.getProfileUrl())) {
                AppCompatImageView ivProfile2 = binding.ivProfile;
                ImageLoaderUtils.loadProfilePlaceholder(ivProfile2, fieldModel.getProfileUrl(), null);
            }
            // A null profile badge is replaced by 0 before the lookup, so getBadgeFromValue always
            // receives an int.
            PROFILE_BADGE badgeFromValue = PROFILE_BADGE.Companion.getBadgeFromValue(fieldModel.getProfileBadge() != null ? fieldModel.getProfileBadge().intValue() : 0);
            // DEFAULT makes the badge view invisible, VERIFIED shows the blue tick drawable, and
            // every other badge shows the icon BadgeIconMapper returns for it; both visible cases
            // set the image before showing the view.
            switch (badgeFromValue) {
                case DEFAULT:
                    AppCompatImageView ivProfileBadge = binding.ivProfileBadge;
                    ProfileRingKt.makeInvisible(ivProfileBadge);
                    break;
                case VERIFIED:
                    binding.ivProfileBadge.setImageResource(moj.core.ui.R.drawable.ic_badge_blue_tick);
                    AppCompatImageView ivProfileBadge2 = binding.ivProfileBadge;
                    ProfileRingKt.showView(ivProfileBadge2);
                    break;
                default:
                    binding.ivProfileBadge.setImageResource(BadgeIconMapper.getBadgeIcon(badgeFromValue));
                    AppCompatImageView ivProfileBadge3 = binding.ivProfileBadge;
                    ProfileRingKt.showView(ivProfileBadge3);
                    break;
            }
            // grayBg picks surfaceSecondaryDark and otherwise the root is set to black, so every
            // bind writes a background.
            if (fieldModel.getGrayBg()) {
                binding.root.setBackgroundResource(moj.core.ui.R.color.surfaceSecondaryDark);
            } else {
                binding.root.setBackgroundResource(moj.core.ui.R.color.black);
            }
            ConstraintLayout clRoot2 = binding.root;
            AppCompatImageView ivProfile3 = binding.ivProfile;
            ProfileRingKt.showLiveRing(clRoot2, ivProfile3);
            String liveStreamLink = fieldModel.getLiveStreamLink();
            // A listener is installed only for a non-null link. A null link clears the root's
            // listener.
            if (liveStreamLink != null) {
                // The link is captured in the dispatcher at bind time; a later change to
                // fieldModel reaches the listener only through another bind.
                binding.root.setOnClickListener(new ClickDispatcher(this, 28, liveStreamLink));
            } else {
                binding.root.setOnClickListener(null);
            }
        }
    }

    @Override
    public final int j() {
        return R.layout.layout_search_live_stream;
    }

    /**
     * Holds the view binding for one row; views stays null until bindView finds every required
     * child.
     */
    public static final class LiveStreamHolder extends EpoxyHolder {
        public LayoutSearchLiveStreamBinding views;

        @Override
        public final void bindView(View itemView) {
            // Live-ring setup runs before the required-view checks, and only when the item view is
            // a ViewGroup; it uses the iv_profile and iv_profile_badge_search views found by
            // findViewById.
            ViewGroup viewGroup = itemView instanceof ViewGroup ? (ViewGroup) itemView : null;
            if (viewGroup != null) {
                ProfileRingKt.setupLiveRing$default(viewGroup, (ImageView) itemView.findViewById(R.id.iv_profile), (ImageView) itemView.findViewById(R.id.iv_profile_badge_search), false, false, 0, null, 60);
            }
            // i always holds the ID being checked, so when a lookup returns null control falls
            // through with i naming that view. Checks run in a fixed order and the first missing
            // view is the one reported. The Guideline and iv_profile_badge_search must be present
            // but are not kept in the binding.
            int i = R.id.guideline_text_barrier;
            if (((Guideline) t6.b_2.a(i, itemView)) != null) {
                i = R.id.iv_profile;
                AppCompatImageView ivProfile = (AppCompatImageView) t6.b_2.a(i, itemView);
                if (ivProfile != null) {
                    i = R.id.iv_profileBadge;
                    AppCompatImageView ivProfileBadge = (AppCompatImageView) t6.b_2.a(i, itemView);
                    if (ivProfileBadge != null) {
                        i = R.id.iv_profile_badge_search;
                        if (((AppCompatImageView) t6.b_2.a(i, itemView)) != null) {
                            i = R.id.tv_desc_search;
                            TextView tvDescSearch = (TextView) t6.b_2.a(i, itemView);
                            if (tvDescSearch != null) {
                                i = R.id.tv_name;
                                TextView tvName = (TextView) t6.b_2.a(i, itemView);
                                if (tvName != null) {
                                    i = R.id.tv_watch_count;
                                    TextView tvWatchCount = (TextView) t6.b_2.a(i, itemView);
                                    if (tvWatchCount != null) {
                                        i = R.id.tv_watch_live;
                                        TextView tvWatchLive = (TextView) t6.b_2.a(i, itemView);
                                        if (tvWatchLive != null) {
                                            // Reached only when all eight lookups succeed; the
                                            // item view itself must be a ConstraintLayout or this
                                            // cast throws ClassCastException.
                                            this.views = new LayoutSearchLiveStreamBinding((ConstraintLayout) itemView, ivProfile, ivProfileBadge, tvDescSearch, tvName, tvWatchCount, tvWatchLive);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(i);
            // For example, an item view without tv_name passes the five earlier lookups and then
            // fails here with tv_name's resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
