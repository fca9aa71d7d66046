/*
 * Binds a single rounded text chip for a search guide. g writes title into the chip and styles its
 * background, text colour and typeface from the selected flag and the variant's designType. It
 * also installs a click handler that forwards to onSearchGuideClick. GuideViewHolder builds the
 * binding from an item view that must itself be the text view, and g does nothing until that
 * binding exists. The public fields are read at bind time, except the click callback, which is
 * read at each click.
 */
package search.epoxy;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.profile.ring.ProfileRingKt;
import app.search.databinding.SearchTwoTextBinding;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import moj.core.ui.R;
import search.SearchResultGuideVariant;
import ui.helpers.FontLoader;

public abstract class GuideModelBase extends  com.airbnb.epoxy.v_2<GuideModelBase.GuideViewHolder> {

    public String title = "";
    public boolean selected;
    public Function0<Unit> onSearchGuideClick;
    /**
     * May be null; a null variant is styled like any designType other than 2 or 3.
     */
    public SearchResultGuideVariant resultGuideVariant;

    @Override
    public final void g(GuideModelBase.GuideViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SearchTwoTextBinding binding = holder.binding;
        if (binding != null) {
            binding.secondaryTv.setText(title);
            // Selected chips take one of three styles, all with the bold font. designType 3 gives
            // the translucent stroke with yellow text, and 2 gives a white stroke with white text.
            // Anything else, including a null variant, gives a white fill with black text.
            if (isSelected()) {
                boolean isDesignType3 = false;
                if ((resultGuideVariant != null) && resultGuideVariant.designType == 3) {
                    isDesignType3 = true;
                }
                if (isDesignType3) {
                    AppCompatTextView textView = binding.secondaryTv;
                    textView.setBackgroundResource(R.drawable.bg_rect_rounded_50dp_white_trans_stroke);
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.moj_yellow));
                    AppCompatTextView secondaryTv = binding.secondaryTv;
                    Context context = secondaryTv.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    secondaryTv.setTypeface(FontLoader.getBoldTypeface(context));
                } else if ((resultGuideVariant != null) && resultGuideVariant.designType == 2) {
                    AppCompatTextView textView = binding.secondaryTv;
                    textView.setBackgroundResource(R.drawable.bg_rect_rounded_50dp_white_stroke);
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.white));
                    AppCompatTextView secondaryTv = binding.secondaryTv;
                    Context context = secondaryTv.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    secondaryTv.setTypeface(FontLoader.getBoldTypeface(context));
                } else {
                    AppCompatTextView textView = binding.secondaryTv;
                    textView.setBackgroundResource(R.drawable.bg_rect_rounded_50dp_white_fill);
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.black));
                    AppCompatTextView secondaryTv = binding.secondaryTv;
                    Context context = secondaryTv.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    secondaryTv.setTypeface(FontLoader.getBoldTypeface(context));
                }
            } else {
                // Unselected chips ignore the variant entirely. For example, designType 3
                // unselected looks the same as designType 2 unselected: translucent stroke, white
                // text and the semi-bold font.
                AppCompatTextView textView = binding.secondaryTv;
                textView.setBackgroundResource(R.drawable.bg_rect_rounded_50dp_white_trans_stroke);
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.white));
                AppCompatTextView secondaryTv = binding.secondaryTv;
                Context context = secondaryTv.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                Typeface typeface;
                // If the font resource cannot be loaded, getFont throws and the chip falls back to
                // the platform bold typeface instead of failing the bind.
                try {
                    typeface = ResourcesCompat.getFont(context, R.font.nunito_semi_bold);
                } catch (Exception e) {
                    typeface = Typeface.DEFAULT_BOLD;
                }
                secondaryTv.setTypeface(typeface);
            }
            AppCompatTextView guideView = binding.secondaryTv;
            // The handler is set on every bind, replacing any handler left on a recycled view.
            ProfileRingKt.setOnViewClick(
                    guideView,
                    new GuideClickHandler()
            );
        }
    }

    @Override
    public final  int j() {
        return moj.feature.search.R.layout.viewholder_result_search_guide;
    }

    public static final class GuideViewHolder extends  com.airbnb.epoxy.s_2 {
        public SearchTwoTextBinding binding;

        @Override
        public final  void a(View itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // The cast throws ClassCastException for any other root type, and the same view is
            // passed as both the binding's root and its secondaryTv.
            AppCompatTextView view = (AppCompatTextView) itemView;
            this.binding = new SearchTwoTextBinding(view, view);
        }
    }

    public boolean isSelected() {
        return this.selected;
    }

    public final class GuideClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
        public GuideClickHandler() {
            super(1);
        }

        @Override
        public final Unit invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The callback is read at click time, so one assigned after bind still takes effect,
            // and a null callback makes the click a no-op.
            Function0<Unit> mOnSearchGuideClick = GuideModelBase.this.onSearchGuideClick;
            if (mOnSearchGuideClick != null) {
                mOnSearchGuideClick.invoke();
            }
            return Unit.INSTANCE;
        }
    }
}
