/*
 * RecyclerView adapter that shows a header row followed by one row per Topic, and toggles
 * selection when a row reports a click back through the listener interface. Adapter position 0 is
 * the header, so list index i appears at position i + 1 and every notify call adds 1. The
 * selection rule depends on the experiment variant. Single-select clears other selections before
 * toggling the clicked topic. Multi-select allows up to ten selected topics. selectedCount is
 * changed only by the click handler, and getSelectedCategories reads the selected flags straight
 * from the list.
 */
package app.search.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.creation.compose.ResultListener;
import app.ui.binding2.BaseBinding;
import app.ui.binding2.TextItemBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import in.calvirio.sharechat.R;

import java.util.ArrayList;

import sharechat.library.cvo.experiments.ExploreCategoryInputVariant;

import topic.feed.Topic;

public final class CategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ResultListener {
   private static final int ITEM_TYPE_HEADER = 0;
   private static final int ITEM_TYPE_TAGS = 1;
   /**
    * Rows are drawn from this list at adapter position minus one.
    */
   public ArrayList<Topic> categoriesList;
   /**
    * Updated only in onCategoryClicked; it is not recomputed from the list's selected flags.
    */
   public int selectedCount;
   public final ExploreCategoryInputVariant inputVariant;

   static {
      // The companion instance is created and discarded; it holds no state.
      new Companion(0);
   }

   public CategoriesAdapter(ExploreCategoryInputVariant inputVariant) {
      this.inputVariant = inputVariant;
      this.categoriesList = new ArrayList<>();
   }

   @Override
   public final void onCategoryClicked(Topic categories) {
      Intrinsics.checkNotNullParameter(categories, "categories");
      if (inputVariant.isSingleSelectEnabled()) {
         // deselect every other selected category; adapter positions are shifted by the header
         int index = 0;
         for (Object item : categoriesList) {
            int nextIndex = index + 1;
            // index only grows from 0, so this branch is reached only on int overflow.
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
               throw null;
            }
            Topic category = (Topic) item;
            // The clicked topic is recognised by equals, so any topic equal to it keeps its
            // selection here.
            if (category.selected && !Intrinsics.areEqual(category, categories)) {
               category.selected = false;
               notifyItemChanged(nextIndex);
            }
            index = nextIndex;
         }
         // Flips the clicked topic and moves the count by its new value. For example, clicking a
         // selected topic sets it false and subtracts 1.
         boolean isSelected = categories.selected ^= true;
         this.selectedCount += isSelected ? 1 : -1;
         // indexOf uses equals. A result of -1 means the topic is not in the list, and no row is
         // refreshed.
         int indexOf = categoriesList.indexOf(categories);
         if (indexOf != -1) {
            notifyItemChanged(indexOf + 1);
         }
      } else if (inputVariant.isMultiSelectEnabled()) {
         // at most 10 categories can be selected; a selected one can always be toggled off
         int count = this.selectedCount;
         // Example: with 10 selected, clicking an unselected topic does nothing, while clicking a
         // selected one deselects it and drops the count to 9.
         if (count < 10 || categories.selected) {
            this.selectedCount = count + ((categories.selected ^= true) ? 1 : -1);
            int indexOf = categoriesList.indexOf(categories);
            if (indexOf != -1) {
               notifyItemChanged(indexOf + 1);
            }
         }
      }
   }

   /**
    * Returns a new list of the selected topics in list order, or an empty list if none are
    * selected.
    */
   public final ArrayList getSelectedCategories() {
      ArrayList<Topic> categories = this.categoriesList;
      ArrayList<Topic> list = new ArrayList<>();
      for (Object item : categories) {
         if (((Topic) item).selected) {
            list.add((Topic) item);
         }
      }
      return list;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      if (holder instanceof CategoryViewHolder) {
         CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
         // position 0 is the header
         Object item = categoriesList.get(position - 1);
         Intrinsics.checkNotNullExpressionValue(item, "mCategoriesList[position.minus(1)]");
         Topic category = (Topic) item;
         TextItemBinding binding = viewHolder.binding;
         binding.setCategory(category);
         // Setting the adapter as the listener routes row clicks back to onCategoryClicked.
         binding.setListener(this);
         binding.executePendingBindings();
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      RecyclerView.ViewHolder viewHolder;
      // View type 0 inflates the header layout; any other type inflates a category row.
      if (viewType == ITEM_TYPE_HEADER) {
         BaseBinding headerBinding = (BaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_categorie_header, parent, false, null);
         Intrinsics.checkNotNullExpressionValue(headerBinding, "inflate(\n               \u2026  false\n                )");
         viewHolder = new HeaderViewHolder(headerBinding);
      } else {
         TextItemBinding itemBinding = (TextItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_categories, parent, false, null);
         Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(\n               \u2026  false\n                )");
         viewHolder = new CategoryViewHolder(itemBinding);
      }
      return viewHolder;
   }

   @Override
   public final int getItemCount() {
      // The extra one is the header, so an empty list still shows one row.
      return categoriesList.size() + 1;
   }

   @Override
   public final int getItemViewType(int position) {
      return position == 0 ? ITEM_TYPE_HEADER : ITEM_TYPE_TAGS;
   }

   public final class CategoryViewHolder extends RecyclerView.ViewHolder {
      public final TextItemBinding binding;

      public CategoryViewHolder(TextItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }

   public final class HeaderViewHolder extends RecyclerView.ViewHolder {
      public HeaderViewHolder(BaseBinding binding) {
         super(binding.getRoot());
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(int marker) {
         this();
      }
   }
}
