/*
 * Data-binding mapper for this module that declares no layouts of its own: binding ids 0 to 2 map
 * to names, layout lookups go to empty tables, and collectDependencies lists the other modules'
 * mappers, which handle their own layouts.
 */
package moj.feature.appupdate;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    public static final class BrIdNames {
        /**
         * Capacity 3 matches the three ids put below; any other id has no entry.
         */
        public static final SparseArray<String> brIdToName = new SparseArray<>(3);

        static {
            brIdToName.put(0, "_all");
            brIdToName.put(1, "state");
            brIdToName.put(2, "view");
        }

        private BrIdNames() {
        }
    }

    public static final class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(0);

        private LayoutIdMap() {
        }
    }

    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 6 matches the six mappers added below.
        ArrayList arrayList = new ArrayList(6);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new in.calvirio.androidcommon.coil.DataBinderMapperImpl());
        arrayList.add(new in.calvirio.androidcommon.coil.webp.DataBinderMapperImpl());
        arrayList.add(new in.calvirio.androidcommon.util.DataBinderMapperImpl());
        arrayList.add(new moj.core.DataBinderMapperImpl());
        arrayList.add(new moj.core.ui.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final String convertBrIdToString(int i) {
        // SparseArray.get gives null for any id other than 0, 1 and 2.
        return BrIdNames.brIdToName.get(i);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // layoutIds is empty, so get returns 0 for every id and this method returns null without
        // reading the view.
        if (layoutIds.get(i) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String str) {
        Integer num;
        // A null name and an unknown name both give 0; with the empty map, every name does.
        if (str == null || (num = LayoutIdMap.layoutIdsByName.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewArr, int i) {
        // Behaves like the single-view form, and a null or empty array also gives null.
        if (viewArr == null || viewArr.length == 0 || layoutIds.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
