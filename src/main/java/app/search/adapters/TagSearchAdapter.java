/*
 * RecyclerView adapter that lists tag search results from tagList, one row per TagSearch, with no
 * header. Each bind sets the tag name with a leading '#' and shows a formatted count only when the
 * count is positive. It attaches a click listener built from the tag, the holder and the position.
 * When the variant enables tag images, it also starts an image load that uses the row's displayed
 * name as title. The listener and variant given to the constructor are passed into every view
 * holder.
 */
package app.search.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.campaign2.ParcelListWriter;
import app.core.util.ResponseParser;
import app.creation.compose.TagSearchCallback;
import app.profile.ring.ProfileRingKt;
import app.search.viewholders.TagClickListener;
import app.search.viewholders.TagImageCallback;
import app.search.viewholders.TagViewHolder;
import app.util7.ContextExtensionsKt;
import app.util7.GeneralUtilKt;
import app.visual.TagImage;
import app.visual.TagImageHelper;

import kotlin.jvm.internal.Intrinsics;

import in.calvirio.sharechat.creation.ComposeActivity;
import in.calvirio.video.lite.R;

import java.util.ArrayList;

import sharechat.library.cvo.TagSearch;
import sharechat.library.cvo.experiments.FmiVariant;

public final class TagSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final FmiVariant fmiVariant;
   public final TagSearchCallback listener;
   /**
    * getItemCount and every bind read this list directly, so the adapter must be notified after
    * the list changes.
    */
   public final ArrayList<TagSearch> tagList;

   public TagSearchAdapter(ComposeActivity listener, FmiVariant fmiVariant) {
      super();
      Intrinsics.checkNotNullParameter(fmiVariant, "fmiVariant");
      this.listener = listener;
      this.fmiVariant = fmiVariant;
      this.tagList = new ArrayList<>();
   }

   @Override
   public final int getItemCount() {
      return this.tagList.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      if (holder instanceof TagViewHolder) {
         TagViewHolder viewHolder = (TagViewHolder) holder;
         Object item = this.tagList.get(position);
         Intrinsics.checkNotNullExpressionValue(item, "mTagList[position]");
         TagSearch tag = (TagSearch) item;
         // The shown name is '#' followed by the tag name. The image step below reuses this text
         // as its title.
         viewHolder.tagName.setText(ParcelListWriter.startBuilder('#').append(tag.getTagName()).toString());
         // A null count is treated as 0, which hides the count view.
         Long discussionCount = tag.getDiscussionCount();
         long count;
         if (discussionCount != null) {
            count = discussionCount;
         } else {
            count = 0L;
         }

         if (count > 0L) {
            TextView countView = viewHolder.tvDiscussionCount;
            Intrinsics.checkNotNullExpressionValue(countView, "tvDiscussionCount");
            ProfileRingKt.showView(countView);
            // formatCount is called with false, and its result fills the number_of_plays string.
            viewHolder.tvDiscussionCount.setText(viewHolder.itemView.getContext().getString(R.string.number_of_plays, GeneralUtilKt.formatCount(count, false)));
         } else {
            TextView countView = viewHolder.tvDiscussionCount;
            Intrinsics.checkNotNullExpressionValue(countView, "tvDiscussionCount");
            ProfileRingKt.hideView(countView);
         }

         // The listener is rebuilt on every bind with the current position, so a recycled row
         // refers to its new tag.
         viewHolder.itemView.setOnClickListener(new TagClickListener(tag, viewHolder, position));
         // This reads the holder's variant, which is the adapter's variant passed in
         // onCreateViewHolder.
         if (viewHolder.fmiVariant.getShowTagImages()) {
            TagImage tagImage = ResponseParser.toTagImage(tag);
            // Tags that convert to no image skip loading entirely.
            if (tagImage != null) {
               Context context = viewHolder.itemView.getContext();
               Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
               CharSequence text = viewHolder.tagName.getText();
               String title;
               // Falls back to an empty title when the name view has no text.
               if (text == null || (title = text.toString()) == null) {
                  title = "";
               }

               TagImageCallback callback = new TagImageCallback(tag, viewHolder);
               TagImageHelper.loadTagImage(context, title, tagImage, callback);
            }
         }
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Context context = parent.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "parent.context");
      // Every row uses the same layout, so viewType is ignored.
      View view = ContextExtensionsKt.inflateView(context, in.calvirio.sharechat.R.layout.viewholder_moj_tag, parent, false);
      return new TagViewHolder(view, this.fmiVariant, this.listener);
   }
}
