/*
 * Turns a list of search cursors into a row of guide models for Epoxy, building and diffing on
 * Epoxy's async background handler. Each cursor becomes one model that carries its title, selected
 * flag and the controller's variant. A click calls the callback with that cursor and its list
 * index.
 */
package moj.feature.search.ui.all.epoxy;

import com.airbnb.epoxy.TypedEpoxyController;
import com.airbnb.epoxy.EpoxyAsyncUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import search.SearchResultGuideVariant;
import searchdata.SearchModels.SearchCursor;
import search.epoxy.GuideEpoxyModel;

public final class SearchResultGuideController extends TypedEpoxyController<List<SearchCursor>> {
   private final SearchResultGuideVariant variant;
   /**
    * Receives the clicked cursor and its position in the list passed to setData.
    */
   private final Function2<SearchCursor, Integer, Unit> onGuideSelected;

   @SuppressWarnings("unchecked")
   public SearchResultGuideController(SearchResultGuideVariant variant, Function2<? super SearchCursor, ? super Integer, Unit> onGuideSelected) {
      // Both the model-building and the diffing handler are Epoxy's shared background handler, so
      // buildModels does not run on the main thread.
      super(EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler());
      this.variant = variant;
      this.onGuideSelected = (Function2<SearchCursor, Integer, Unit>) onGuideSelected;
   }

   @Override
   public void buildModels(List<SearchCursor> data) {
      // Null data builds no models, which leaves the list empty.
      if (data != null) {
         int i = 0;
         Iterator iterator = data.iterator();

         while(true) {
            while(iterator.hasNext()) {
               Object item = iterator.next();
               int index = i++;
               // An int counter that wrapped past Integer.MAX_VALUE would be negative, so this
               // throws instead of handing out a bad index.
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
               }

               SearchCursor guide = (SearchCursor)item;
               // The index prefix keeps ids unique when titles repeat; for example, a first item
               // titled "News" gets the id "0-News".
               final String id = index + "-" + guide.getTitle();
               GuideEpoxyModel model = new GuideEpoxyModel();
               model.id(id);
               String title = guide.getTitle();
               model.p();
               model.title = title;
               // Copied into a local for each item, so every click listener captures its own index
               // rather than the shared counter.
               int position = index;
               boolean selected = guide.selected;
               model.p();
               model.selected = selected;
               SearchResultGuideVariant resultGuideVariant = this.variant;
               model.p();
               model.resultGuideVariant = resultGuideVariant;
               class GuideClickListener extends Lambda implements Function0 {
                  GuideClickListener() {
                     super(0);
                  }

                  @Override
                  public final Object invoke() {
                     // Reads the callback through the getter when the click happens and passes the
                     // guide and position that were captured when the model was built.
                     SearchResultGuideController.this.getOnGuideSelected().invoke(guide, position);
                     return Unit.INSTANCE;
                  }
               }

               Function0 onClick = new GuideClickListener();
               model.p();
               model.onSearchGuideClick = onClick;
               add(model);
               model.e(this);
            }

            return;
         }
      }
   }

   public final Function2<SearchCursor, Integer, Unit> getOnGuideSelected() {
      return this.onGuideSelected;
   }

   public final SearchResultGuideVariant getVariant() {
      return this.variant;
   }
}
