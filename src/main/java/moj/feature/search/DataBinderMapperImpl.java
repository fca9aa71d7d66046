/*
 * Maps this module's data-binding layouts to binding classes; only one layout is known here, the
 * speech-to-text dialog. getLayoutId turns a root view's tag into a layout resource id through
 * InnerLayoutIdLookup. getDataBinder turns that resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP and builds a SpeechToTextBinding when the view's tag matches.
 * collectDependencies lists the mappers of other modules to be consulted alongside this one.
 * convertBrIdToString maps binding variable ids to their names.
 */
package moj.feature.search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.search.databinding.SpeechToTextBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because a lookup miss in INTERNAL_LAYOUT_ID_LOOKUP returns 0.
   */
  private static final int LAYOUT_DIALOGSPEECHTOTEXT = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_speech_to_text, LAYOUT_DIALOGSPEECHTOTEXT);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies(
      ) {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new in.calvirio.ads.adsdk.testeroptions.DataBinderMapperImpl());
    result.add(new in.calvirio.adsdk.moj.DataBinderMapperImpl());
    result.add(new in.calvirio.androidcommon.coil.DataBinderMapperImpl());
    result.add(new in.calvirio.androidcommon.coil.webp.DataBinderMapperImpl());
    result.add(new in.calvirio.androidcommon.util.DataBinderMapperImpl());
    result.add(new moj.core.DataBinderMapperImpl());
    result.add(new moj.core.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for keys it lacks, so a layout from another module skips the
    // block and gets null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGSPEECHTOTEXT: {
          // Only the exact "_0" tag is accepted; a view tagged with any other variant of this
          // layout throws rather than returning null.
          if ("layout/dialog_speech_to_text_0".equals(tag)) {
            return new SpeechToTextBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_speech_to_text is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags miss the map and come back as 0, the same value used for a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Whenever it does not throw, this overload returns null. For a known layout, a first view
    // with no tag still throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, 1 or 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "state");
      sKeys.put(2, "view");
    }

    private InnerBrLookup() {}
  }

  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/dialog_speech_to_text_0", R.layout.dialog_speech_to_text);
    }

    private InnerLayoutIdLookup() {}
  }
}
