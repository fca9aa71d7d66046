/*
 * Binds a hashtag search row. g resets the row's live ring and shows the trimmed name with a
 * leading '#'. It then chooses between a compact layout, used when both minimalUi and showDelete
 * are set, and a full layout with logo, play count text, background colour and an optional tag
 * image request. Both layouts end with the follow button hidden, the delete icon shown and wired
 * when showDelete is set, and a row click that passes item to onTagClick. TagTextSetter is the
 * callback given to TagImageLoader, and it writes the loader's result into the tag name view of
 * the binding captured at bind time.
 */
package search.epoxy;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.profile.ring.ProfileRingKt;
import app.search.databinding.UserSearchItemBinding;
import app.util7.GeneralUtilKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import moj.core.ui.R;
import moj.feature.search.ui.all.SearchFollowButton;
import search.SearchComponentType;
import search.SearchItem;
import sharechat.library.cvo.TagEntity;
import sharechat.library.cvo.experiments.FmiVariant;
import ui.helpers.TagImageLoader;
import ui.helpers.TagImageRequest;

public abstract class TagModelBase extends com.airbnb.epoxy.v_2<SearchItemHolder> {

    public TagModelBase() {
        super();
        // Placeholder tag that keeps item non-null from construction; the click callbacks receive
        // it until item is replaced.
        this.item = new SearchItem.TagItem(new TagEntity(null, null, null, null, 0, false, false, null, 0L, false, 0L, 0L, null, null, null, false, false, null, null, false, null, null, null, 0, 0, null, null, false, null, null, false, 0L, null, false, null, -1, 7, null), SearchComponentType.UNASSIGNED);
        this.name = "";
        this.fmiVariant = FmiVariant.SHOW_NONE;
    }

    public SearchItem.TagItem item;
    public String name;
    public long playCount;
    /**
     * When non-null, this text is shown as the play count as given; when null, playCount is
     * formatted instead.
     */
    public String playCountString;
    public String tagImageUrl;
    public Function1<? super SearchItem.TagItem, Unit> onTagClick;
    public Function1<? super SearchItem.TagItem, Unit> onDeleteClick;
    /**
     * Chooses the row background in the full layout only: surfaceSecondaryDark when true, black
     * otherwise. The compact layout leaves the background as it was.
     */
    public boolean grayBg;
    public boolean showDelete;
    public FmiVariant fmiVariant;
    /**
     * Takes effect only together with showDelete; minimalUi alone still produces the full layout.
     */
    public boolean minimalUi;
    /**
     * Read only in the compact layout, where it shows or hides the small tag icon.
     */
    public boolean showSmallLogo;

    @Override
    public final  void g(SearchItemHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final UserSearchItemBinding binding = holder.binding;
        if (binding != null) {
            ConstraintLayout root = binding.rootView;
            Intrinsics.checkNotNullExpressionValue(root, "root");
            AppCompatImageView ivSearchLogo = binding.ivSearchLogo;
            Intrinsics.checkNotNullExpressionValue(ivSearchLogo, "ivSearchLogo");
            ProfileRingKt.resetLiveRing(root, ivSearchLogo);
            // For example, name "  travel " becomes "#travel", and the same string is later passed
            // to the image loader.
            String formattedTagName = '#' + StringsKt.trim((CharSequence) name).toString();
            binding.tvTagName.setText(formattedTagName);
            // Compact layout: left padding drops to zero and the large logo, description and
            // footer are hidden. This leaves the name, the optional small icon and the delete
            // icon.
            if (minimalUi && showDelete) {
                binding.rootView.setPadding(0, binding.rootView.getPaddingTop(), binding.rootView.getPaddingRight(), binding.rootView.getPaddingBottom());
                if (showSmallLogo) {
                    AppCompatImageView ivSearchLogoSmall = binding.ivSearchLogoSmall;
                    Intrinsics.checkNotNullExpressionValue(ivSearchLogoSmall, "ivSearchLogoSmall");
                    ProfileRingKt.showView(ivSearchLogoSmall);
                    binding.ivSearchLogoSmall.setImageResource(R.drawable.ic_tag_small);
                } else {
                    AppCompatImageView ivSearchLogoSmall = binding.ivSearchLogoSmall;
                    Intrinsics.checkNotNullExpressionValue(ivSearchLogoSmall, "ivSearchLogoSmall");
                    ProfileRingKt.hideView(ivSearchLogoSmall);
                }
                AppCompatImageView ivSearchLogo2 = binding.ivSearchLogo;
                Intrinsics.checkNotNullExpressionValue(ivSearchLogo, "ivSearchLogo");
                ProfileRingKt.hideView(ivSearchLogo);
                TextView tvDescSearch = binding.tvDescSearch;
                Intrinsics.checkNotNullExpressionValue(tvDescSearch, "tvDescSearch");
                ProfileRingKt.hideView(tvDescSearch);
                TextView tvFooterSearch = binding.tvFooterSearch;
                Intrinsics.checkNotNullExpressionValue(tvFooterSearch, "tvFooterSearch");
                ProfileRingKt.hideView(tvFooterSearch);
            }
            else {
                // Copies the right padding onto the left, which undoes the zero left padding a
                // recycled row may carry from the compact layout.
                binding.rootView.setPadding(binding.rootView.getPaddingRight(), binding.rootView.getPaddingTop(), binding.rootView.getPaddingRight(), binding.rootView.getPaddingBottom());
                AppCompatImageView ivSearchLogoSmall = binding.ivSearchLogoSmall;
                Intrinsics.checkNotNullExpressionValue(ivSearchLogoSmall, "ivSearchLogoSmall");
                ProfileRingKt.hideView(ivSearchLogoSmall);
                AppCompatImageView ivSearchLogo2 = binding.ivSearchLogo;
                Intrinsics.checkNotNullExpressionValue(ivSearchLogo2, "ivSearchLogo");
                ProfileRingKt.showView(ivSearchLogo2);
                TextView tvDescSearch = binding.tvDescSearch;
                Intrinsics.checkNotNullExpressionValue(tvDescSearch, "tvDescSearch");
                ProfileRingKt.showView(tvDescSearch);
                TextView tvFooterSearch = binding.tvFooterSearch;
                Intrinsics.checkNotNullExpressionValue(tvFooterSearch, "tvFooterSearch");
                ProfileRingKt.showView(tvFooterSearch);
                String imageUrl = tagImageUrl;
                // fmiVariant is consulted only after the URL is known to be non-null and
                // non-blank. Otherwise the plain name set above stays unless the loader's callback
                // replaces it.
                if (!((imageUrl == null)
                        || StringsKt.isBlank(imageUrl)
                        || !fmiVariant.getShowTagImages())) {
                    Context context = binding.rootView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "root.context");
                    TagImageRequest request = new TagImageRequest(formattedTagName, imageUrl);
                    Function1<CharSequence, Unit> textSetter = new TagModelBase.TagTextSetter(binding);
                    TagImageLoader.load(context, formattedTagName, request, textSetter);
                }
                // A caller-supplied playCountString wins over playCount. For example, with
                // playCountString null and playCount 1500, formatCount(1500, false) is passed into
                // number_of_plays.
                String playCount = this.playCountString != null
                        ? binding.rootView.getContext().getString(R.string.number_of_plays, this.playCountString)
                        : binding.rootView.getContext().getString(R.string.number_of_plays, GeneralUtilKt.formatCount(this.playCount, false));
                Intrinsics.checkNotNullExpressionValue(playCount, "if (playCountString != n…, playCount.parseCount())");
                binding.tvDescSearch.setText(playCount);
                AppCompatImageView ivSearchLogo1 = binding.ivSearchLogo;
                Intrinsics.checkNotNullExpressionValue(ivSearchLogo1, "ivSearchLogo");
                Context context1 = binding.rootView.getContext();
                Intrinsics.checkNotNullExpressionValue(context1, "root.context");
                // 12dp is converted to pixels for the current display density and applied equally
                // on all four sides of the logo.
                int dpToPx = ProfileRingKt.dpToPxInt(12, context1);
                ivSearchLogo1.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
                binding.ivSearchLogo.setImageResource(R.drawable.ic_hashtag);
                binding.ivSearchLogo.setBackgroundResource(R.drawable.bg_rect_8dp_round_foreground_stroke);
                ImageView ivProfileBadgeSearch = binding.ivProfileBadgeSearch;
                Intrinsics.checkNotNullExpressionValue(ivProfileBadgeSearch, "ivProfileBadgeSearch");
                ProfileRingKt.hideView(ivProfileBadgeSearch);
                ImageView ivDeleteSearch = binding.ivDeleteSearch;
                Intrinsics.checkNotNullExpressionValue(ivDeleteSearch, "ivDeleteSearch");
                // Hidden here and shown again below when showDelete is set, so in every case the
                // icon ends visible exactly when showDelete is true.
                ProfileRingKt.hideView(ivDeleteSearch);
                TextView tvFooterSearch1 = binding.tvFooterSearch;
                Intrinsics.checkNotNullExpressionValue(tvFooterSearch1, "tvFooterSearch");
                ProfileRingKt.hideView(tvFooterSearch1);
                if (grayBg) {
                    binding.rootView.setBackgroundResource(R.color.surfaceSecondaryDark);
                }
                else {
                    binding.rootView.setBackgroundResource(R.color.black);
                }
            }
            SearchFollowButton btnFollow = binding.btnFollow;
            Intrinsics.checkNotNullExpressionValue(btnFollow, "btnFollow");
            ProfileRingKt.hideView(btnFollow);
            SearchFollowButton btnFollow1 = binding.btnFollow;
            Intrinsics.checkNotNullExpressionValue(btnFollow1, "btnFollow");
            ProfileRingKt.hideView(btnFollow1);
            // In the compact layout showDelete is always true, so the icon is always shown there.
            if (showDelete) {
                ImageView ivDeleteSearch = binding.ivDeleteSearch;
                Intrinsics.checkNotNullExpressionValue(ivDeleteSearch, "ivDeleteSearch");
                ProfileRingKt.setVisible(ivDeleteSearch, showDelete);
                binding.ivDeleteSearch.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View v) {
                        Function1 onDeleteClick;
                        // The callback and item are read at click time, so reassigning either
                        // after bind changes what the next tap does without rebinding.
                        onDeleteClick = TagModelBase.this.onDeleteClick;
                        if (onDeleteClick != null) {
                            SearchItem.TagItem item = TagModelBase.this.item;
                            Intrinsics.checkNotNullExpressionValue(v, "it");
                            onDeleteClick.invoke(item);
                        }
                    }
                });
            }
            binding.rootView.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View it) {
                    Function1 onTagClick;
                    onTagClick = TagModelBase.this.onTagClick;
                    if (onTagClick != null) {
                        SearchItem.TagItem item = TagModelBase.this.item;
                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        onTagClick.invoke(item);
                    }
                }
            });
        }
    }

    @Override
    public final  int j() {
        return moj.feature.search.R.layout.layout_search_item;
    }

    public final class TagTextSetter extends Lambda<Unit> implements Function1<CharSequence, Unit> {

        /**
         * Holds the binding from the bind that created this callback; invoke writes into its
         * tvTagName.
         */
        public TagTextSetter(UserSearchItemBinding binding) {
            super(1);
            this.binding = binding;
        }

        public final UserSearchItemBinding binding;

        @Override
        public Unit invoke(CharSequence value) {
            CharSequence it = value;
            Intrinsics.checkNotNullParameter(it, "it");
            // The cast requires the loader to pass a SpannableStringBuilder. Any other
            // CharSequence type throws ClassCastException, and null is rejected just above.
            binding.tvTagName.setText((SpannableStringBuilder) it);
            return Unit.INSTANCE;
        }
    }
}
