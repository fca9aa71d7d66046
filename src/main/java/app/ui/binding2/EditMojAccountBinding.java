/*
 * Gathers the edit-profile screen's views into one object behind the ViewBinding interface. The
 * constructor only stores what it is given, and the binding adds no lookups, checks or behaviour
 * of its own. getRoot then hands back the root layout for the host to display.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import in.calvirio.sharechat.common.views.CustomImageView;
import in.calvirio.sharechat.common.views.videoPreview.MojProfileRowView;
import moj.core.ui.custom.customText.CustomTextView;

/** The view binding of activity_edit_moj_account.xml: the views the edit-profile screen reaches. */
public final class EditMojAccountBinding implements ViewBinding {
    public final LinearLayout root;
    public final CustomTextView confirmEdit;
    public final ImageButton ibBack;
    public final CustomImageView ivProfilePhotoMoj;
    public final ProgressBar mojProgress;
    public final ProgressBar profileProgress;
    public final MojProfileRowView rowBio;
    public final MojProfileRowView rowBirthday;
    public final MojProfileRowView rowExternalLinks;
    public final MojProfileRowView rowGender;
    public final MojProfileRowView rowHandle;
    public final MojProfileRowView rowInstagram;
    public final MojProfileRowView rowPhoneNo;
    public final MojProfileRowView rowUsername;
    public final TextView tvChangePhoto;
    public final TextView tvEditProfileLabel;
    public final CustomTextView tvProgressState;
    public final CustomTextView tvProgressValue;
    /**
     * A ViewStub can be inflated only once; after that it is out of the hierarchy, and calling
     * inflate again on this reference throws IllegalStateException, so the inflated view has to be
     * kept from the first call.
     */
    public final ViewStub vsHandleInfoNudgeView;

    /**
     * Arguments are stored as given, each into the field of the same name and type. Nothing is
     * checked for null, so a null passed in stays null in the field.
     */
    public EditMojAccountBinding(LinearLayout root, CustomTextView confirmEdit, ImageButton ibBack, CustomImageView ivProfilePhotoMoj,
                                 ProgressBar mojProgress, ProgressBar profileProgress, MojProfileRowView rowBio,
                                 MojProfileRowView rowBirthday, MojProfileRowView rowExternalLinks, MojProfileRowView rowGender,
                                 MojProfileRowView rowHandle, MojProfileRowView rowInstagram, MojProfileRowView rowPhoneNo,
                                 MojProfileRowView rowUsername, TextView tvChangePhoto, TextView tvEditProfileLabel,
                                 CustomTextView tvProgressState, CustomTextView tvProgressValue, ViewStub vsHandleInfoNudgeView) {
        this.root = root;
        this.confirmEdit = confirmEdit;
        this.ibBack = ibBack;
        this.ivProfilePhotoMoj = ivProfilePhotoMoj;
        this.mojProgress = mojProgress;
        this.profileProgress = profileProgress;
        this.rowBio = rowBio;
        this.rowBirthday = rowBirthday;
        this.rowExternalLinks = rowExternalLinks;
        this.rowGender = rowGender;
        this.rowHandle = rowHandle;
        this.rowInstagram = rowInstagram;
        this.rowPhoneNo = rowPhoneNo;
        this.rowUsername = rowUsername;
        this.tvChangePhoto = tvChangePhoto;
        this.tvEditProfileLabel = tvEditProfileLabel;
        this.tvProgressState = tvProgressState;
        this.tvProgressValue = tvProgressValue;
        this.vsHandleInfoNudgeView = vsHandleInfoNudgeView;
    }

    /**
     * Returns the same LinearLayout as the root field, typed as View to meet the ViewBinding
     * contract.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
