/*
 * Turns an inflated search-row view into a UserSearchItemBinding and throws if the layout lacks a
 * required child. It first passes the logo and badge image views to
 * ProfileRingKt.setupLiveRing$default when the root is a ViewGroup. It then looks up twelve
 * children by ID in a fixed nested chain. The first missing view ends the chain, and the thrown
 * message names that view's resource. The search-row models' bind methods read the resulting
 * binding.
 */
package search.epoxy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.profile.ring.ProfileRingKt;
import app.search.databinding.UserSearchItemBinding;
import moj.feature.search.R;
import moj.feature.search.ui.all.SearchFollowButton;
import viewtools.ViewLookup;

public final class SearchItemHolder extends com.airbnb.epoxy.s_2 {

    /**
     * Stays null until a(View) completes; the model bind code checks for null and skips binding.
     */
    public UserSearchItemBinding binding;

    @Override
    public final void a(View itemView) {
        // A root that is not a ViewGroup skips the ring setup but still goes through the lookups
        // below. If those all succeed, the final cast to ConstraintLayout fails for such a root.
        ViewGroup viewGroup = itemView instanceof ViewGroup ? (ViewGroup) itemView : null;
        if (viewGroup != null) {
            // 60 marks all remaining ring parameters as defaulted
            ProfileRingKt.setupLiveRing$default(viewGroup, (ImageView) itemView.findViewById(R.id.iv_search_logo), (ImageView) itemView.findViewById(R.id.iv_profile_badge_search), false, false, 0, null, 60);
        }
        // i always holds the ID currently being looked up, so when the chain falls through it
        // identifies the view that was missing.
        int i = R.id.barrier;
        // The barrier, the guideline and the title layout are only checked for presence; none of
        // them is passed to the binding.
        if ((Barrier) ViewLookup.findChildView(i, itemView) != null) {
            i = R.id.btn_follow;
            SearchFollowButton searchFollowButton = (SearchFollowButton) ViewLookup.findChildView(i, itemView);
            if (searchFollowButton != null) {
                i = R.id.guideline_text_barrier;
                if ((Guideline) ViewLookup.findChildView(i, itemView) != null) {
                    i = R.id.iv_delete_search;
                    ImageView imageView = (ImageView) ViewLookup.findChildView(i, itemView);
                    if (imageView != null) {
                        i = R.id.iv_profile_badge_search;
                        ImageView imageView2 = (ImageView) ViewLookup.findChildView(i, itemView);
                        if (imageView2 != null) {
                            i = R.id.iv_search_logo;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewLookup.findChildView(i, itemView);
                            if (appCompatImageView != null) {
                                i = R.id.iv_search_logo_small;
                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewLookup.findChildView(i, itemView);
                                if (appCompatImageView2 != null) {
                                    i = R.id.layout_title;
                                    if ((ConstraintLayout) ViewLookup.findChildView(i, itemView) != null) {
                                        i = R.id.ll_creator_badges;
                                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewLookup.findChildView(i, itemView);
                                        if (linearLayoutCompat != null) {
                                            i = R.id.tv_desc_search;
                                            TextView textView = (TextView) ViewLookup.findChildView(i, itemView);
                                            if (textView != null) {
                                                i = R.id.tv_footer_search;
                                                TextView textView2 = (TextView) ViewLookup.findChildView(i, itemView);
                                                if (textView2 != null) {
                                                    i = R.id.tv_title_search;
                                                    TextView textView3 = (TextView) ViewLookup.findChildView(i, itemView);
                                                    if (textView3 != null) {
                                                        // Passes the root, follow button, delete icon,
                                                        // badge, logo, small logo, creator badges,
                                                        // description, footer and title in that order.
                                                        // Swapping two arguments of the same view type would
                                                        // still compile, so this order must be kept by hand.
                                                        binding = new UserSearchItemBinding((ConstraintLayout) itemView, searchFollowButton, imageView, imageView2, appCompatImageView, appCompatImageView2, linearLayoutCompat, textView, textView2, textView3);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if tv_footer_search is missing, i
        // equals R.id.tv_footer_search, and getResourceName gives its full package:type/entry name
        // for the message.
        String name = itemView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
