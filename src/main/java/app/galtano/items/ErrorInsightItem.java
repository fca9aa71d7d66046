/*
 * Builds the insights-list row that shows a failed section's message and description, with a retry
 * label, in the zero-state layout.
 */
package app.galtano.items;

import androidx.databinding.ViewDataBinding;

import app.galtano.fragments.BindingViewHolder;
import app.ui.binding5.UserInfoBinding;

import errorstate.ErrorMeta;

import io.intercom.android.sdk.homescreen.a_2;

import listitem.DiffableItem;

import moj.feature.creatorhub.R;

/**
 * Recycler item for an insights section that failed to load: the error's message and text in
 * item_zero_state_of_spot, and its button runs the error's action. Nothing in the app adds it yet.
 */
public final class ErrorInsightItem extends BindingViewHolder {

    /**
     * The row's layout id, which is handed to the base class so the list inflates this layout for
     * it.
     */
    public static final int VIEW_TYPE = R.layout.item_zero_state_of_spot;

    public final ErrorMeta errorMeta;

    public ErrorInsightItem(ErrorMeta errorMeta) {
        super(VIEW_TYPE);
        this.errorMeta = errorMeta;
    }

    @Override
    public boolean isSameItem(DiffableItem other) {
        // Any two error rows count as the same item, whatever their errorMeta, so diffing keeps
        // one error row in place and rebinds it.
        return other instanceof ErrorInsightItem;
    }

    @Override
    public void bindItem(ViewDataBinding viewBinding, int position) {
        // A binding from any other layout throws ClassCastException here.
        UserInfoBinding binding = (UserInfoBinding) viewBinding;
        // A null errorMeta leaves both the message and the description null. The button label
        // always comes from the post_insights_retry string.
        binding.setUserInfo(new ZeroStateItem.UserInfo(errorMeta == null ? null : errorMeta.getErrorMsg(), null,
                errorMeta == null ? null : errorMeta.getResultDescription(),
                binding.getRoot().getContext().getString(R.string.post_insights_retry), () -> kotlin.Unit.INSTANCE));
        binding.getCta().setOnClickListener(new a_2(this, 6));
    }
}
