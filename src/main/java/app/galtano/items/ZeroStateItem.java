/*
 * List item for an empty-state card. bindItem copies the title, icon, description and
 * call-to-action text from a ZeroStateOfSpot into a new UserInfo, uses the retry action as its
 * click handler, and sets it on a UserInfoBinding. isSameItem matches items by title only, so two
 * cards with the same title are treated as one item even when their other fields differ.
 */
package app.galtano.items;

import androidx.databinding.ViewDataBinding;

import app.galtano.fragments.BindingViewHolder;
import app.galtano.fragments.PostInsightRetryAction;

import app.ui.binding5.UserInfoBinding;

import insights.ZeroStateOfSpot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import listitem.DiffableItem;

import moj.feature.creatorhub.R;

public final class ZeroStateItem extends BindingViewHolder {

    public final ZeroStateOfSpot viewData;
    /**
     * Holds the PostInsightRetryAction, which must therefore be a Function0. The same object goes
     * into every UserInfo this item builds.
     */
    public final Function0<Unit> onClick;

    public ZeroStateItem(ZeroStateOfSpot viewData, PostInsightRetryAction retryAction) {
        super(R.layout.item_zero_state_of_spot);
        Intrinsics.checkNotNullParameter(viewData, "data");
        this.viewData = viewData;
        this.onClick = retryAction;
    }

    /**
     * Value object for the layout. The four strings may be null, but onClick may not. equals
     * compares all five fields, and compares the callback through its own equals.
     */
    public static final class UserInfo {
        public final String title;
        public final String icon;
        public final String description;
        public final String ctaText;
        public final Function0<Unit> onClick;

        public UserInfo(String title, String icon, String description, String ctaText, Function0<Unit> onClick) {
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            this.title = title;
            this.icon = icon;
            this.description = description;
            this.ctaText = ctaText;
            this.onClick = onClick;
        }

        @Override
        public final String toString() {
            return unnamed.StringBuilderObjectEnd.end(unnamed.StringBuilderStart.of("ViewModel(title=").append(this.title).append(", icon=").append(this.icon)
                    .append(", description=").append(this.description).append(", ctaText=").append(this.ctaText).append(", onClick="), this.onClick, ')');
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UserInfo)) {
                return false;
            }
            UserInfo other = (UserInfo) obj;
            if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.icon, other.icon)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, other.description)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.ctaText, other.ctaText)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.onClick, other.onClick)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String title = this.title;
            // The hash folds the fields in order and counts each null string as 0. With only title
            // "a" set, the result is 97*31*31*31*31, that is 89581537, plus the callback's hash.
            int result = (title == null ? 0 : title.hashCode()) * 31;
            String icon = this.icon;
            result = (result + (icon == null ? 0 : icon.hashCode())) * 31;
            String description = this.description;
            result = (result + (description == null ? 0 : description.hashCode())) * 31;
            String ctaText = this.ctaText;
            result = (result + (ctaText != null ? ctaText.hashCode() : 0)) * 31;
            return this.onClick.hashCode() + result;
        }
    }

    @Override // listitem.DiffableItem
    public boolean isSameItem(DiffableItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Title equality uses areEqual, so two items whose titles are both null also match.
        return (other instanceof ZeroStateItem) && Intrinsics.areEqual(((ZeroStateItem) other).viewData.getTitle(), this.viewData.getTitle());
    }

    @Override // app.galtano.fragments.BindingViewHolder
    public void bindItem(ViewDataBinding viewBinding, int position) {
        // The binding must be a UserInfoBinding or the cast throws. position is not used, and a
        // new UserInfo is built on every bind.
        Intrinsics.checkNotNullParameter((UserInfoBinding) viewBinding, "<this>");
        ((UserInfoBinding) viewBinding).setUserInfo(new UserInfo(this.viewData.getTitle(), this.viewData.getIcon(), this.viewData.getDescription(), this.viewData.getCtaText(), this.onClick));
    }
}
