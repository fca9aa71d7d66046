/*
 * Binds a removable tag pill. g sizes the pill when its parent uses flexbox params, shows the
 * trimmed name and toggles the delete icon. It then wires two click listeners that hand the
 * current item to onDeleteClick or onSelectClick. The constructor fills item and name with
 * placeholders so a bind works before any caller sets them.
 */
package search.epoxy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.flexbox.FlexboxLayoutManager;

import app.profile.ring.ProfileRingKt;
import app.search.databinding.SearchImageItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import moj.feature.search.R;
import search.SearchComponentType;
import search.SearchItem;
import sharechat.library.cvo.TagEntity;

public abstract class PillModelBase extends com.airbnb.epoxy.v_2<SearchPillHolder> {

    public PillModelBase() {
        super();
        // Placeholder tag that keeps item non-null after construction; both click callbacks
        // receive it until item is reassigned.
        this.item = new SearchItem.TagItem(new TagEntity(null, null, null, null, 0, false, false, null, 0L, false, 0L, 0L, null, null, null, false, false, null, null, false, null, null, null, 0, 0, null, null, false, null, null, false, 0L, null, false, null, -1, 7, null), SearchComponentType.UNASSIGNED);
        this.name = "";
    }

    public SearchItem.TagItem item;
    public String name;
    /**
     * Both callbacks may be null, in which case the matching click does nothing.
     */
    public Function1<? super SearchItem.TagItem, Unit> onSelectClick;
    public Function1<? super SearchItem.TagItem, Unit> onDeleteClick;
    public boolean showDelete;

    @Override
    public final void g(SearchPillHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // If the holder has no binding yet, the whole bind is skipped.
        SearchImageItemBinding binding = holder.binding;
        if (binding != null) {
            // The minimum width and height are set only when the parent uses FlexboxLayoutManager params. Both get the
            // same 34dp converted to pixels, and other params are left untouched.
            ViewGroup.LayoutParams layoutParams = binding.rootView.getLayoutParams();
            if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
                FlexboxLayoutManager.LayoutParams lp = (FlexboxLayoutManager.LayoutParams) layoutParams;
                Context context = binding.rootView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "root.context");
                lp.setMinWidth(ProfileRingKt.dpToPxInt(34, context));
                Context context2 = binding.rootView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "root.context");
                lp.setMinHeight(ProfileRingKt.dpToPxInt(34, context2));
            }
            // Whitespace is trimmed only for display. For example, "  music " shows as "music"
            // while the name field keeps its spaces.
            binding.titleTv.setText(StringsKt.trim((CharSequence) name).toString());
            ImageView ivQueryDelete = binding.imageView;
            Intrinsics.checkNotNullExpressionValue(ivQueryDelete, "ivQueryDelete");
            // The delete listener below is attached whatever the value of showDelete.
            ProfileRingKt.setVisible(ivQueryDelete, showDelete);
            binding.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public  final void onClick(View v) {
                    Function1 onDeleteClick;
                    // The callback and item are read when the click happens, not captured at bind,
                    // so later assignments to these fields take effect without rebinding.
                    onDeleteClick = PillModelBase.this.onDeleteClick;
                    if (onDeleteClick != null) {
                        SearchItem.TagItem item = PillModelBase.this.item;
                        Intrinsics.checkNotNullExpressionValue(v, "it");
                        onDeleteClick.invoke(item);
                    }
                }
            });
            binding.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public  final void onClick(View it) {
                    Function1 onSelectClick;
                    onSelectClick = PillModelBase.this.onSelectClick;
                    if (onSelectClick != null) {
                        SearchItem.TagItem item = PillModelBase.this.item;
                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        onSelectClick.invoke(item);
                    }
                }
            });
        }
    }

    @Override
    public final  int j() {
        return R.layout.layout_search_item_pill;
    }
}
