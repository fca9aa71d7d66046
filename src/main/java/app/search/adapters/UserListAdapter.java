/*
 * RecyclerView adapter that shows one row per UserModel in userList, with no header. Each bind
 * loads the profile picture with a placeholder and sets the user name and the handle prefixed with
 * '@'. It shows and loads the badge image only when a badge URL is present. It then sets a click
 * listener built from the holder, the constant 5 and the user. The listener given to the
 * constructor is passed into every view holder.
 */
package app.search.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.clicks.DispatchingClickListener;
import app.creation.compose.TagSearchCallback;
import app.imageloader.ImageLoaderKt;
import app.profile.ring.ImageLoaderUtils;
import app.profile.ring.ProfileRingKt;
import app.search.viewholders.UserViewHolder;
import app.campaign2.ParcelListWriter;
import app.user2.UserModel;
import app.util7.ContextExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import in.calvirio.sharechat.R;
import in.calvirio.sharechat.common.views.CustomImageView;
import in.calvirio.sharechat.creation.ComposeActivity;

import java.util.ArrayList;

public final class UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final TagSearchCallback listener;
   /**
    * The row count and every bind read this list directly, so the adapter must be notified after
    * it changes.
    */
   public ArrayList<UserModel> userList;

   public UserListAdapter(ComposeActivity listener) {
      this.listener = listener;
      this.userList = new ArrayList<>();
   }

   @Override
   public final int getItemCount() {
      return this.userList.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      if (holder instanceof UserViewHolder) {
         UserViewHolder viewHolder = (UserViewHolder) holder;
         Object item = this.userList.get(position);
         Intrinsics.checkNotNullExpressionValue(item, "mUserList[position]");
         UserModel userModel = (UserModel) item;
         ImageLoaderUtils.loadProfilePlaceholder(viewHolder.profileImage, userModel.user.getProfileUrl(), null);
         viewHolder.userName.setText(userModel.user.getUserName());
         viewHolder.handleName.setText(ParcelListWriter.startBuilder('@').append(userModel.user.getHandleName()).toString());
         CustomImageView badgeImage = viewHolder.badgeImage;
         String badgeUrl = userModel.user.getBadgeUrl();
         boolean isBadgeMissing;
         // Null and empty URLs both count as missing, and a missing URL hides the badge view.
         if (badgeUrl != null && badgeUrl.length() != 0) {
            isBadgeMissing = false;
         } else {
            isBadgeMissing = true;
         }

         if (!isBadgeMissing) {
            ProfileRingKt.showView(badgeImage);
            // The URL is read again and asserted non-null, which the check above already ensures.
            badgeUrl = userModel.user.getBadgeUrl();
            Intrinsics.checkNotNull(badgeUrl);
            ImageLoaderKt.loadImageWithOptions(badgeImage, badgeUrl, null, null, null, false, null, null, null, null, null, 65534);
         } else {
            ProfileRingKt.hideView(badgeImage);
         }

         // The listener is rebuilt on every bind, so a recycled row always refers to its current
         // user.
         viewHolder.itemView.setOnClickListener(new DispatchingClickListener(viewHolder, 5, userModel));
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Context context = parent.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "parent.context");
      // Every row uses one layout, so viewType is ignored.
      View view = ContextExtensionsKt.inflateView(context, R.layout.viewholder_moj_user, parent, false);
      return new UserViewHolder(view, this.listener);
   }
}
