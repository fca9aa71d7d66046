/*
 * Maps this module's data-binding layouts to their binding classes. Two static tables link each of
 * 11 layout resource ids to a case index from 1 to 11, and each layout tag string to its resource
 * id. getDataBinder looks up the index, checks the root view's tag against the expected tag and
 * builds the matching binding, while getLayoutId goes from tag to id. BrIdMap turns
 * binding-variable ids into names, and collectDependencies lists the mappers of other modules. All
 * tables are filled in static initialisers, so they are complete before any method reads them.
 */
package in.calvirio.sharechat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.activity.g_2;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.ItemBindingImpl;
import app.ui.binding2.GenderFormBindingImpl;
import app.ui.binding2.TabPagerBindingImpl;
import app.ui.binding2.PlateItemBinding;
import app.ui.binding2.DeleteUserDataBindingImpl;
import app.ui.binding2.PrivacyBindingImpl;
import app.ui.binding2.DolbyBindingImpl;
import app.ui.binding2.InterestCardBindingImpl;
import app.ui.binding2.BadgeConfirmationBinding;
import app.ui.binding2.AdVideoBinding;
import app.ui.binding2.TextDescriptionBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout resource id to the case index used by the switch in getDataBinder. A layout missing
     * from this table reads as 0, and both getDataBinder overloads treat 0 as not handled here.
     */
    public static final SparseIntArray layoutIdToIndex;

    public static final class LayoutTagMap {
        /**
         * Reverse table for getLayoutId: the exact tag string, including its "_0" suffix, to the
         * layout resource id. It holds the same 11 layouts as layoutIdToIndex, so a layout added
         * to or removed from one table must also change in the other.
         */
        public static final HashMap<String, Integer> layoutTagToId;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(11);
            layoutTagToId = hashMap;
            hashMap.put("layout/bottom_sheet_gender_select_0", Integer.valueOf(R.layout.bottom_sheet_gender_select));
            layoutTagToId.put("layout/delete_user_data_confirmation_fragment_0", Integer.valueOf(R.layout.delete_user_data_confirmation_fragment));
            layoutTagToId.put("layout/entry_video_ad_ui_0", Integer.valueOf(R.layout.entry_video_ad_ui));
            layoutTagToId.put("layout/fragment_creator_insight_0", Integer.valueOf(R.layout.fragment_creator_insight));
            layoutTagToId.put("layout/interest_card_fragment_0", Integer.valueOf(R.layout.interest_card_fragment));
            layoutTagToId.put("layout/item_categorie_header_0", Integer.valueOf(R.layout.item_categorie_header));
            layoutTagToId.put("layout/item_categories_0", Integer.valueOf(R.layout.item_categories));
            layoutTagToId.put("layout/item_topic_0", Integer.valueOf(R.layout.item_topic));
            layoutTagToId.put("layout/item_topic_header_0", Integer.valueOf(R.layout.item_topic_header));
            layoutTagToId.put("layout/mb_confirmation_fragment_0", Integer.valueOf(R.layout.mb_confirmation_fragment));
            layoutTagToId.put("layout/video_dolby_logo_0", Integer.valueOf(R.layout.video_dolby_logo));
        }

        private LayoutTagMap() {
        }
    }

    static {
        // Indices run from 1 to 11 in the same order as the switch cases. 0 is left unused because
        // SparseIntArray.get returns 0 for a missing key.
        SparseIntArray sparseIntArray = new SparseIntArray(11);
        layoutIdToIndex = sparseIntArray;
        sparseIntArray.put(R.layout.bottom_sheet_gender_select, 1);
        sparseIntArray.put(R.layout.delete_user_data_confirmation_fragment, 2);
        sparseIntArray.put(R.layout.entry_video_ad_ui, 3);
        sparseIntArray.put(R.layout.fragment_creator_insight, 4);
        sparseIntArray.put(R.layout.interest_card_fragment, 5);
        sparseIntArray.put(R.layout.item_categorie_header, 6);
        sparseIntArray.put(R.layout.item_categories, 7);
        sparseIntArray.put(R.layout.item_topic, 8);
        sparseIntArray.put(R.layout.item_topic_header, 9);
        sparseIntArray.put(R.layout.mb_confirmation_fragment, 10);
        sparseIntArray.put(R.layout.video_dolby_logo, 11);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Builds a new list on each call, sized for exactly the 30 mappers added below. Layouts
        // and variable ids that belong to those modules are resolved through their own mappers
        // rather than through this one.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(30);
        // The first entry is the data binding library's own base-adapters mapper; the rest are
        // mappers of the app's modules.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new in.calvirio.ads.adsdk.testeroptions.DataBinderMapperImpl());
        arrayList.add(new in.calvirio.ads.ecommerce.DataBinderMapperImpl());
        arrayList.add(new in.calvirio.ads.topviewad.DataBinderMapperImpl());
        arrayList.add(new in.calvirio.adsdk.moj.DataBinderMapperImpl());
        arrayList.add(new in.calvirio.androidcommon.coil.DataBinderMapperImpl());
        arrayList.add(new in.calvirio.androidcommon.coil.webp.DataBinderMapperImpl());
        arrayList.add(new in.calvirio.androidcommon.ecommerce.bcm.ui.DataBinderMapperImpl());
        arrayList.add(new in.calvirio.androidcommon.ecommerce.inapptagging.ui.DataBinderMapperImpl());
        arrayList.add(new in.calvirio.androidcommon.ecommerce.mojshop.DataBinderMapperImpl());
        arrayList.add(new in.calvirio.androidcommon.ecommerce.zallanex.repo.DataBinderMapperImpl());
        arrayList.add(new in.calvirio.androidcommon.ecommerce.zallanex.ui.DataBinderMapperImpl());
        arrayList.add(new in.calvirio.androidcommon.ecommerce.ui.DataBinderMapperImpl());
        arrayList.add(new in.calvirio.androidcommon.util.DataBinderMapperImpl());
        arrayList.add(new in.calvirio.camera_domain.DataBinderMapperImpl());
        arrayList.add(new in.calvirio.ecommerce.compose.DataBinderMapperImpl());
        arrayList.add(new in.calvirio.ecommerce.monetisationoptin.repo.DataBinderMapperImpl());
        arrayList.add(new in.calvirio.ecommerce.monetisationoptin.ui.DataBinderMapperImpl());
        arrayList.add(new in.calvirio.ecommerce.monetisationoptin.usecase.DataBinderMapperImpl());
        arrayList.add(new moj.core.DataBinderMapperImpl());
        arrayList.add(new moj.core.ui.DataBinderMapperImpl());
        arrayList.add(new moj.feature.appupdate.DataBinderMapperImpl());
        arrayList.add(new moj.feature.chat.DataBinderMapperImpl());
        arrayList.add(new moj.feature.galtano.DataBinderMapperImpl());
        arrayList.add(new moj.feature.favourites.DataBinderMapperImpl());
        arrayList.add(new moj.feature.live_stream_ui.DataBinderMapperImpl());
        arrayList.add(new moj.feature.login.DataBinderMapperImpl());
        arrayList.add(new moj.feature.privacy.DataBinderMapperImpl());
        arrayList.add(new moj.feature.rewards.DataBinderMapperImpl());
        arrayList.add(new moj.feature.search.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id gives 0 here, so the method goes straight to returning null. For
        // example, R.layout.item_topic gives 8, which leads to case 8.
        int index = layoutIdToIndex.get(layoutId);
        if (index > 0) {
            Object tag = view.getTag();
            // A handled layout must carry a tag on the given view. Without one, the tag cannot be
            // checked, so a RuntimeException is thrown instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the one tag string for its layout. Any other tag throws
            // IllegalArgumentException, with g_2.a given the fixed text and the received tag. For
            // example, index 8 with tag "layout/item_topic_0" returns a PlateItemBinding, while a
            // tag with a different suffix throws.
            switch (index) {
                case 1:
                    // equals is called on the constant, so a tag of any type can be compared
                    // without a cast. A tag that is not a String never matches and ends in the
                    // exception.
                    if ("layout/bottom_sheet_gender_select_0".equals(tag)) {
                        return new GenderFormBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(g_2.a("The tag for bottom_sheet_gender_select is invalid. Received: ", tag));
                case 2:
                    if ("layout/delete_user_data_confirmation_fragment_0".equals(tag)) {
                        return new DeleteUserDataBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(g_2.a("The tag for delete_user_data_confirmation_fragment is invalid. Received: ", tag));
                case 3:
                    if ("layout/entry_video_ad_ui_0".equals(tag)) {
                        return new AdVideoBinding(view, component);
                    }
                    throw new IllegalArgumentException(g_2.a("The tag for entry_video_ad_ui is invalid. Received: ", tag));
                case 4:
                    if ("layout/fragment_creator_insight_0".equals(tag)) {
                        return new TabPagerBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(g_2.a("The tag for fragment_creator_insight is invalid. Received: ", tag));
                case 5:
                    if ("layout/interest_card_fragment_0".equals(tag)) {
                        return new InterestCardBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(g_2.a("The tag for interest_card_fragment is invalid. Received: ", tag));
                case 6:
                    if ("layout/item_categorie_header_0".equals(tag)) {
                        return new TextDescriptionBinding(view, component);
                    }
                    throw new IllegalArgumentException(g_2.a("The tag for item_categorie_header is invalid. Received: ", tag));
                case 7:
                    if ("layout/item_categories_0".equals(tag)) {
                        return new ItemBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(g_2.a("The tag for item_categories is invalid. Received: ", tag));
                case 8:
                    if ("layout/item_topic_0".equals(tag)) {
                        return new PlateItemBinding(view, component);
                    }
                    throw new IllegalArgumentException(g_2.a("The tag for item_topic is invalid. Received: ", tag));
                case 9:
                    if ("layout/item_topic_header_0".equals(tag)) {
                        return new PrivacyBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(g_2.a("The tag for item_topic_header is invalid. Received: ", tag));
                case 10:
                    if ("layout/mb_confirmation_fragment_0".equals(tag)) {
                        return new BadgeConfirmationBinding(view, component);
                    }
                    throw new IllegalArgumentException(g_2.a("The tag for mb_confirmation_fragment is invalid. Received: ", tag));
                case 11:
                    if ("layout/video_dolby_logo_0".equals(tag)) {
                        return new DolbyBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(g_2.a("The tag for video_dolby_logo is invalid. Received: ", tag));
                // Not reached for any index in layoutIdToIndex, because every stored index from 1
                // to 11 has its own case.
                default:
                    break;
            }
        }
        // Reached only for layout ids that are missing from layoutIdToIndex.
        return null;
    }

    @Override
    public final int getLayoutId(String str) {
        Integer num;
        // Null and unknown tags both give 0. For example, "layout/video_dolby_logo_0" gives
        // R.layout.video_dolby_logo, while "layout/video_dolby_logo" without the suffix gives 0.
        if (str == null || (num = LayoutTagMap.layoutTagToId.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null when the array is null or empty, when the layout is not in layoutIdToIndex,
        // or when the first view has a tag. Only a known layout whose first view has no tag
        // reaches the throw, and no binding is ever built from a view array. The length check
        // comes before views[0] is read, so an empty array returns null instead of failing on the
        // index.
        if (views == null || views.length == 0 || layoutIdToIndex.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final String convertBrIdToString(int brId) {
        // SparseArray.get gives null for an id not in BrIdMap. For example, 45 gives "title" and
        // 62 gives null.
        return BrIdMap.brIdToName.get(brId);
    }

    /**
     * Binding-variable id to variable name. The ids 0 to 61 are contiguous, 0 is "_all", and the
     * initial capacity of 62 equals the entry count. "viewModel" (59) and "viewmodel" (60) are
     * separate entries because keys differ by case.
     */
    public static final class BrIdMap {
        public static final SparseArray<String> brIdToName;

        static {
            SparseArray<String> sparseArray = new SparseArray<>(62);
            brIdToName = sparseArray;
            sparseArray.put(0, "_all");
            sparseArray.put(1, "active");
            sparseArray.put(2, "alUser");
            sparseArray.put(3, "amount");
            sparseArray.put(4, "animationListener");
            sparseArray.put(5, "availableMetricDays");
            sparseArray.put(6, "bankAccount");
            sparseArray.put(7, "bottomSheetData");
            sparseArray.put(8, "btnText");
            sparseArray.put(9, "card");
            sparseArray.put(10, "contact");
            sparseArray.put(11, "contacts");
            sparseArray.put(12, "continueWithoutSelection");
            sparseArray.put(13, "currentGender");
            sparseArray.put(14, "currentScreen");
            sparseArray.put(15, "data");
            sparseArray.put(16, "desc");
            sparseArray.put(17, "description");
            sparseArray.put(18, "handle");
            sparseArray.put(19, "hasPhoneNumber");
            sparseArray.put(20, "headerText");
            sparseArray.put(21, "heading");
            sparseArray.put(22, "icons");
            sparseArray.put(23, "inviteContactEnabled");
            sparseArray.put(24, "isLocked");
            sparseArray.put(25, "isZeroState");
            sparseArray.put(26, "keyText");
            sparseArray.put(27, "listener");
            sparseArray.put(28, "options");
            sparseArray.put(29, "phone");
            sparseArray.put(30, "presenter");
            sparseArray.put(31, "privacyDetails");
            sparseArray.put(32, "programData");
            sparseArray.put(33, "rewards");
            sparseArray.put(34, "selectedDay");
            sparseArray.put(35, "showBlockData");
            sparseArray.put(36, "showStreak");
            sparseArray.put(37, "showSyncOption");
            sparseArray.put(38, "showWarning");
            sparseArray.put(39, "spinWinEnabled");
            sparseArray.put(40, "spins");
            sparseArray.put(41, "state");
            sparseArray.put(42, "streakCount");
            sparseArray.put(43, "subtitle");
            sparseArray.put(44, "text");
            sparseArray.put(45, "title");
            sparseArray.put(46, "topPostItemModel");
            sparseArray.put(47, "topic");
            sparseArray.put(48, "topicSelectedListener");
            sparseArray.put(49, "topics");
            sparseArray.put(50, "transactions");
            sparseArray.put(51, "type");
            sparseArray.put(52, "url");
            sparseArray.put(53, "userData");
            sparseArray.put(54, "userInfoItemModel");
            sparseArray.put(55, "userMeta");
            sparseArray.put(56, "users");
            sparseArray.put(57, "view");
            sparseArray.put(58, "viewFragment");
            sparseArray.put(59, "viewModel");
            sparseArray.put(60, "viewmodel");
            sparseArray.put(61, "warningText");
        }

        private BrIdMap() {
        }
    }
}
