/*
 * List item that shows one InsightTimeUpdate through a ConstraintTextBinding. bindItem copies the
 * update's description, info and background flag into a fresh HeaderModel, adds the click
 * callback, and sets the model on the binding. List diffing calls isSameItem, which matches items
 * by description alone.
 */
package app.galtano.items;

import androidx.databinding.ViewDataBinding;

import app.galtano.fragments.BindingViewHolder;
import app.galtano.fragments.PostInsightUpdateCallback;

import app.ui.binding5.ConstraintTextBinding;

import insights.InsightInfo;
import insights.InsightTimeUpdate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import listitem.DiffableItem;

import moj.feature.creatorhub.R;

public final class TimeBannerItem extends BindingViewHolder {

    public final InsightTimeUpdate timeUpdate;
    /**
     * Receives the PostInsightUpdateCallback, which must therefore be a Function1 of InsightInfo.
     * It is passed unchanged into each HeaderModel, so a click reports the banner's info.
     */
    public final Function1<InsightInfo, Unit> onClick;

    public TimeBannerItem(InsightTimeUpdate timeUpdate, PostInsightUpdateCallback callback) {
        super(R.layout.item_time_banner_insight);
        Intrinsics.checkNotNullParameter(timeUpdate, "timeUpdate");
        this.timeUpdate = timeUpdate;
        this.onClick = callback;
    }

    /**
     * Value object handed to the layout. Equality and hash cover all four fields, so a callback
     * that is not equal to the other's makes two models unequal.
     */
    public static final class HeaderModel {
        public final String text;
        public final InsightInfo info;
        public final Function1<InsightInfo, Unit> onClick;
        public final boolean withBackground;

        public HeaderModel(String text, InsightInfo info, Function1<? super InsightInfo, Unit> onClick, boolean withBackground) {
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            this.text = text;
            this.info = info;
            this.onClick = (Function1<InsightInfo, Unit>) onClick;
            this.withBackground = withBackground;
        }

        @Override
        public final String toString() {
            return unnamed.StringBuilderBooleanEnd.end(unnamed.StringBuilderStart.of("ViewModel(text=").append(this.text).append(", info=").append(this.info)
                    .append(", onClick=").append(this.onClick).append(", withBackground="), this.withBackground, ')');
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HeaderModel)) {
                return false;
            }
            HeaderModel other = (HeaderModel) obj;
            if (!Intrinsics.areEqual(this.text, other.text)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.info, other.info)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.onClick, other.onClick)) {
                return false;
            }
            return this.withBackground == other.withBackground;
        }

        @Override
        public final int hashCode() {
            // text is used without a null check, so it must be non-null; bindItem ensures this by
            // substituting an empty string. The background flag adds 1 when true and 0 when false.
            int result = this.text.hashCode() * 31;
            InsightInfo info = this.info;
            result = (result + (info == null ? 0 : info.hashCode())) * 31;
            result = (this.onClick.hashCode() + result) * 31;
            int background = this.withBackground ? 1 : 0;
            return result + (background != 0 ? 1 : background);
        }
    }

    @Override // listitem.DiffableItem
    public boolean isSameItem(DiffableItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Two banners with the same description, or with both descriptions null, count as the same
        // item even if their info or background differ.
        return (other instanceof TimeBannerItem) && Intrinsics.areEqual(((TimeBannerItem) other).timeUpdate.getDescription(), this.timeUpdate.getDescription());
    }

    @Override // app.galtano.fragments.BindingViewHolder
    public void bindItem(ViewDataBinding viewBinding, int position) {
        // The binding must be a ConstraintTextBinding or the cast throws. position is not used.
        Intrinsics.checkNotNullParameter((ConstraintTextBinding) viewBinding, "<this>");
        String description = this.timeUpdate.getDescription();
        // Replaced with an empty string because HeaderModel.hashCode dereferences text.
        if (description == null) {
            description = "";
        }
        ((ConstraintTextBinding) viewBinding).setModel(new HeaderModel(description, this.timeUpdate.getInfo(), this.onClick, this.timeUpdate.isWithBackground()));
    }
}
