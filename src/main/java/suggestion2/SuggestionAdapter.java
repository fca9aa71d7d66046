/*
 * Binds search autocomplete suggestions to rows with a title, subtitle, CTA text, an avatar with
 * an optional live ring, and a follow button. The adapter receives three callbacks and
 * followEnabled, then copies them into every SuggestionViewHolder it creates; FollowClickHandler
 * and ItemClickHandler read them from the holder at click time. Each bind sets the visibility of
 * every view in both branches of its checks, because recycled rows keep whatever the previous item
 * left.
 */
package suggestion2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.campaign2.ParcelListWriter;
import app.profile.ring.ImageLoaderUtils;
import app.profile.ring.ProfileRingKt;
import app.search.databinding.SearchFollowItemBinding;
import app.search2.SearchAutocompleteItem;
import app.ui.dialog.FollowButton;

import functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import moj.feature.search.R;
import moj.feature.search.ui.all.SearchFollowButton;

import kotlin.Unit;

import search.SearchItem;

import viewbinding.ViewBindings;

import ui.helpers.FontLoader;

import kotlin.text.StringsKt;

import listener.ViewHolderClickListener;

public final class SuggestionAdapter extends RecyclerView.Adapter {
    /**
     * Receives whole-row clicks through ItemClickHandler; null means row taps are ignored.
     */
    public final ViewHolderClickListener<SearchAutocompleteItem> followListener;
    /**
     * Called from FollowClickHandler when a followed user's button shows Message2; null means such
     * taps send nothing.
     */
    public final Function3<SearchAutocompleteItem, SearchItem.UserItem, Integer, Unit> onItemClick;
    /**
     * Called from FollowClickHandler for the Unfollowed and Followed button states.
     */
    public final Function3<SearchAutocompleteItem, SearchItem.UserItem, Integer, Unit> onFollowClick;
    /**
     * When true, a user who is already followed gets the Message2 button state instead of
     * Followed.
     */
    public final boolean followEnabled;
    /**
     * Public and mutable. Replacing or editing it does not refresh rows by itself, so callers must
     * also notify the adapter.
     */
    public ArrayList<SearchAutocompleteItem> items;

    /**
     * Default adapter with no callbacks and followEnabled off: taps do nothing and followed users
     * show Followed.
     */
    public SuggestionAdapter() {
        this(null, null, null, false);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SuggestionViewHolder holder2 = (SuggestionViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        // position must be within items; ArrayList.get throws IndexOutOfBoundsException otherwise,
        // which can happen if items changes without the adapter being notified.
        Object entry = items.get(position);
        Intrinsics.checkNotNullExpressionValue(entry, "suggestionsList[position]");
        SearchAutocompleteItem item = (SearchAutocompleteItem) entry;
        SearchFollowItemBinding binding = holder2.binding;
        // The binding names cross over: actionTv is the tv_title view and titleTv is tv_cta. TAG
        // items get their title appended to the builder returned by
        // ParcelListWriter.startBuilder('#'); other types show the raw title.
        binding.actionTv.setText(item.getType() == SearchAutocompleteItem.SearchItemType2.TAG ? ParcelListWriter.startBuilder('#').append(item.getTitle()).toString() : item.getTitle());
        TextView tvTitle = binding.actionTv;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
        ProfileRingKt.setVisible(tvTitle, !StringsKt.isBlank(item.getTitle()));
        TextView textView = binding.actionTv;
        Typeface typeface;
        // HEADER rows use the regular typeface and every other type uses the bold one.
        if (item.getType() == SearchAutocompleteItem.SearchItemType2.HEADER) {
            FontLoader fontLoader = FontLoader.INSTANCE;
            Context context = binding.rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "root.context");
            fontLoader.getClass();
            typeface = FontLoader.getRegularTypeface(context);
        } else {
            FontLoader fontLoader2 = FontLoader.INSTANCE;
            Context context2 = binding.rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "root.context");
            fontLoader2.getClass();
            typeface = FontLoader.getBoldTypeface(context2);
        }
        textView.setTypeface(typeface);
        binding.subtitleTv.setText(item.getSubTitle());
        TextView tvSubtitle = binding.subtitleTv;
        Intrinsics.checkNotNullExpressionValue(tvSubtitle, "tvSubtitle");
        String subTitle = item.getSubTitle();
        // Subtitle and CTA are hidden when null or blank; for example, a subtitle of only spaces
        // is hidden.
        ProfileRingKt.setVisible(tvSubtitle, !(subTitle == null || StringsKt.isBlank(subTitle)));
        binding.titleTv.setText(item.getCtaText());
        TextView tvCta = binding.titleTv;
        Intrinsics.checkNotNullExpressionValue(tvCta, "tvCta");
        String ctaText = item.getCtaText();
        ProfileRingKt.setVisible(tvCta, !(ctaText == null || StringsKt.isBlank(ctaText)));
        String image = item.getImage();
        // With no usable image, the avatar is hidden, any live ring is reset, and the row's left
        // padding drops to 0.
        if (image == null || StringsKt.isBlank(image)) {
            ImageView ivImage = binding.avatarIv;
            Intrinsics.checkNotNullExpressionValue(ivImage, "ivImage");
            ConstraintLayout root = holder2.binding.rootView;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            ProfileRingKt.resetLiveRing(root, ivImage);
            ImageView ivImage2 = binding.avatarIv;
            Intrinsics.checkNotNullExpressionValue(ivImage2, "ivImage");
            ProfileRingKt.hideView(ivImage2);
            View view = binding.rootView;
            view.setPadding(0, view.getPaddingTop(), binding.rootView.getPaddingRight(), binding.rootView.getPaddingBottom());
        } else {
            ImageView ivImage3 = binding.avatarIv;
            Intrinsics.checkNotNullExpressionValue(ivImage3, "ivImage");
            ProfileRingKt.showView(ivImage3);
            String livestreamLink = item.getLivestreamLink();
            // The live ring shows only when a non-blank livestream link comes with the image.
            // Otherwise it is reset, so a recycled row does not keep a previous user's ring.
            if (livestreamLink == null || StringsKt.isBlank(livestreamLink)) {
                ImageView ivImage4 = binding.avatarIv;
                Intrinsics.checkNotNullExpressionValue(ivImage4, "ivImage");
                ConstraintLayout root2 = holder2.binding.rootView;
                Intrinsics.checkNotNullExpressionValue(root2, "binding.root");
                ProfileRingKt.resetLiveRing(root2, ivImage4);
            } else {
                ConstraintLayout root3 = binding.rootView;
                Intrinsics.checkNotNullExpressionValue(root3, "root");
                ImageView ivImage5 = binding.avatarIv;
                Intrinsics.checkNotNullExpressionValue(ivImage5, "ivImage");
                ProfileRingKt.showLiveRing(root3, ivImage5);
            }
            ImageView ivImage6 = binding.avatarIv;
            Intrinsics.checkNotNullExpressionValue(ivImage6, "ivImage");
            ImageLoaderUtils.loadImage(ivImage6, item.getImage(), null);
            View view2 = binding.rootView;
            // Left padding is set equal to the current right padding, for example right 16px gives
            // left 16px, restoring the inset that the no-image branch removes.
            view2.setPadding(view2.getPaddingRight(), binding.rootView.getPaddingTop(), binding.rootView.getPaddingRight(), binding.rootView.getPaddingBottom());
        }
        String id = item.getId();
        // The follow button replaces the CTA text only for items with a non-blank id and a
        // non-null followedByMe. Other rows hide the button and keep the CTA visibility set above.
        if (!(id == null || StringsKt.isBlank(id)) && item.getFollowedByMe() != null) {
            String id2 = item.getId();
            Intrinsics.checkNotNullExpressionValue(binding.rootView, "root");
            TextView tvCta2 = holder2.binding.titleTv;
            Intrinsics.checkNotNullExpressionValue(tvCta2, "binding.tvCta");
            ProfileRingKt.hideView(tvCta2);
            SearchFollowButton searchFollowButton = holder2.binding.followButton;
            Intrinsics.checkNotNullExpressionValue(searchFollowButton, "setFollowButton$lambda$1");
            ProfileRingKt.showView(searchFollowButton);
            searchFollowButton.setDrawableActive(null);
            Integer followedByMe = item.getFollowedByMe();

            FollowButton.FollowState2 followState;
            // Example: followedByMe 1 with followEnabled true gives Message2, 1 with it false
            // gives Followed, and 0 gives Unfollowed; null cannot reach here because of the check
            // above.
            if (followedByMe == null || followedByMe.intValue() != 1) {
                followState = FollowButton.FollowState2.Unfollowed.instance;
            } else if (holder2.followEnabled) {
                followState = FollowButton.FollowState2.Message2.instance;
            } else {
                followState = FollowButton.FollowState2.Followed.instance;
            }

            searchFollowButton.setState(followState);
            // The handler captures this state, with the item's id passed as the user name, so a
            // click reports what was shown at bind time.
            ProfileRingKt.setOnViewClick(searchFollowButton, new FollowClickHandler(id2, item, followState, holder2));
        } else {
            SearchFollowButton btnFollow = binding.followButton;
            Intrinsics.checkNotNullExpressionValue(btnFollow, "btnFollow");
            ProfileRingKt.hideView(btnFollow);
        }
        ConstraintLayout root4 = binding.rootView;
        Intrinsics.checkNotNullExpressionValue(root4, "root");
        // The row's own click goes to ItemClickHandler for every item, whether or not it has a
        // follow button.
        ProfileRingKt.setOnViewClick(root4, new ItemClickHandler(holder2, item));
    }

    public SuggestionAdapter(
            ViewHolderClickListener<SearchAutocompleteItem> followListener,
            Function3<? super SearchAutocompleteItem, ? super SearchItem.UserItem, ? super Integer, Unit> onItemClick,
            Function3<? super SearchAutocompleteItem, ? super SearchItem.UserItem, ? super Integer, Unit> onFollowClick,
            boolean followEnabled
    ) {
        this.followListener = followListener;
        this.onItemClick = (Function3<SearchAutocompleteItem, SearchItem.UserItem, Integer, Unit>) onItemClick;
        this.onFollowClick = (Function3<SearchAutocompleteItem, SearchItem.UserItem, Integer, Unit>) onFollowClick;
        this.followEnabled = followEnabled;
        this.items = new ArrayList<>();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_autocomplete, parent, false);
        // id always holds the view being looked up, so when a lookup fails the exception names the
        // first missing child.
        int id = R.id.btn_follow;
        SearchFollowButton followButton = (SearchFollowButton) ViewBindings.findChildViewById(id, itemView);
        if (followButton != null) {
            id = R.id.guideline_text_barrier;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(id, itemView);
            if (guideline != null) {
                id = R.id.iv_image;
                ImageView avatarIv = (ImageView) ViewBindings.findChildViewById(id, itemView);
                if (avatarIv != null) {
                    id = R.id.tv_cta;
                    TextView titleTv = (TextView) ViewBindings.findChildViewById(id, itemView);
                    if (titleTv != null) {
                        id = R.id.tv_subtitle;
                        TextView subtitleTv = (TextView) ViewBindings.findChildViewById(id, itemView);
                        if (subtitleTv != null) {
                            id = R.id.tv_title;
                            TextView actionTv = (TextView) ViewBindings.findChildViewById(id, itemView);
                            if (actionTv != null) {
                                SearchFollowItemBinding searchFollowItemBinding = new SearchFollowItemBinding(
                                        (ConstraintLayout) itemView,
                                        followButton,
                                        avatarIv,
                                        titleTv,
                                        subtitleTv,
                                        actionTv
                                );
                                ConstraintLayout root = searchFollowItemBinding.rootView;
                                if (!(root instanceof ViewGroup)) {
                                    root = null;
                                }
                                if (root != null) {
                                    // Sets up the live ring around the avatar once per created
                                    // row; each bind then shows or resets it.
                                    ProfileRingKt.setupLiveRing(root, avatarIv, null, false, false, 0, null, 62);
                                }
                                // Each holder gets the adapter's callbacks and flag, which the
                                // click handlers read from the holder.
                                return new SuggestionViewHolder(
                                        searchFollowItemBinding,
                                        followListener,
                                        onItemClick,
                                        onFollowClick,
                                        followEnabled
                                );
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is absent from item_search_autocomplete; the message
        // names that child's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }

    @Override
    public final int getItemCount() {
        // The row count follows items directly, so an empty list gives 0 and the adapter shows no
        // rows.
        return items.size();
    }
}
