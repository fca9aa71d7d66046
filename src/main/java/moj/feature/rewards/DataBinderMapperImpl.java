/*
 * Resolves data-binding objects for this module's layouts. getDataBinder first maps a layout
 * resource id to a small index through layoutIndexByResId. It then switches on that index, checks
 * the root view's tag against the one tag string allowed for that layout, and builds the matching
 * binding class. LayoutIds gives the reverse path, from tag string to layout resource id, for
 * getLayoutId, and BrIds turns numeric binding-variable ids back into names. collectDependencies
 * lists the mappers of five other modules, whose layouts this class leaves unresolved by returning
 * null or 0.
 */
package moj.feature.rewards;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rewards.binding.AllCardsBinding;
import rewards.binding.ButtonBindingImpl;
import rewards.binding.CardItemBinding;
import rewards.binding.FestiveRewardBindingImpl;
import binding.FestiveSmallCardsBinding;
import rewards.binding.FestiveZoneBinding;
import rewards.binding.GiftBoxHeaderBinding;
import rewards.binding.GiftCardBinding;
import rewards.binding.GiftCardsBinding;
import rewards.binding.IndexTextBindingImpl;
import rewards.binding.InviteContactBindingImpl;
import rewards.binding.InviteContactBindingImpl2;
import binding.PreviousCardBinding;
import rewards.binding.RedeemFragmentBinding;
import rewards.binding.ReferralHomeBindingImpl;
import rewards.binding.ReferralHomeBindingImpl2;
import binding.ReferralHomeFragmentBinding;
import rewards.binding.ReferralRulesBindingImpl;
import rewards.binding.RewardCardBindingImpl;
import rewards.binding.RewardItemBindingImpl;
import rewards.binding.RewardsFragmentBinding;
import rewards.binding.RewardsTextBinding;
import rewards.binding.SelectAccountBinding;
import rewards.binding.SpinItemBindingImpl;
import rewards.binding.SpinWinBalanceBindingImpl;
import rewards.binding.SpinWinFragmentBindingImpl;
import rewards.binding.SpinsListBindingImpl;
import rewards.binding.StreakBindingImpl;
import rewards.binding.StrokeTextBindingImpl;
import rewards.binding.StrokeTitleBinding;
import rewards.binding.TextPairBinding;
import rewards.binding.TitleRecyclerBindingImpl;
import binding.ToolbarBinding;
import rewards.binding.TransactionItemBinding;
import rewards.binding.UpdateAccountBinding;
import rewards.binding.WebViewFragmentBinding;
import rewards.binding.BannerImageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Data binding implementation
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps each of the 37 layout resource ids to an index from 1 to 37, which are the case labels
     * in getDataBinder. Each index must stay unique and above zero, because a lookup miss returns
     * 0 and is treated as an unknown layout.
     */
    public static final SparseIntArray layoutIndexByResId;

    static {
        // Initial capacity 37 equals the number of puts below. An index assigned here and its case
        // number in getDataBinder must be changed together.
        layoutIndexByResId = new SparseIntArray(37);
        layoutIndexByResId.put(R.layout.fragment_all_cards, 1);
        layoutIndexByResId.put(R.layout.fragment_festive_zone, 2);
        layoutIndexByResId.put(R.layout.fragment_gift_card, 3);
        layoutIndexByResId.put(R.layout.fragment_referral_home, 4);
        layoutIndexByResId.put(R.layout.fragment_referral_redeem, 5);
        layoutIndexByResId.put(R.layout.fragment_referral_rules, 6);
        layoutIndexByResId.put(R.layout.fragment_rewards_list, 7);
        layoutIndexByResId.put(R.layout.fragment_spin_win, 8);
        layoutIndexByResId.put(R.layout.fragment_spins_list, 9);
        layoutIndexByResId.put(R.layout.fragment_streak, 10);
        layoutIndexByResId.put(R.layout.item_fz_banner, 11);
        layoutIndexByResId.put(R.layout.item_fz_button, 12);
        layoutIndexByResId.put(R.layout.item_fz_description, 13);
        layoutIndexByResId.put(R.layout.item_fz_gift_cards, 14);
        layoutIndexByResId.put(R.layout.item_fz_point, 15);
        layoutIndexByResId.put(R.layout.item_fz_points, 16);
        layoutIndexByResId.put(R.layout.item_fz_previous_cards, 17);
        layoutIndexByResId.put(R.layout.item_fz_small_cards, 18);
        layoutIndexByResId.put(R.layout.item_fz_title, 19);
        layoutIndexByResId.put(R.layout.item_gift_card, 20);
        layoutIndexByResId.put(R.layout.item_previous_card, 21);
        layoutIndexByResId.put(R.layout.item_reward, 22);
        layoutIndexByResId.put(R.layout.item_small_card, 23);
        layoutIndexByResId.put(R.layout.item_spin_card, 24);
        layoutIndexByResId.put(R.layout.item_transaction, 25);
        layoutIndexByResId.put(R.layout.item_user_contact, 26);
        layoutIndexByResId.put(R.layout.layout_festive_zone_button, 27);
        layoutIndexByResId.put(R.layout.layout_gift_card_button, 28);
        layoutIndexByResId.put(R.layout.layout_invite_contact, 29);
        layoutIndexByResId.put(R.layout.layout_referral_blocked_fragment, 30);
        layoutIndexByResId.put(R.layout.layout_spin_win_balance, 31);
        layoutIndexByResId.put(R.layout.layout_toolbar, 32);
        layoutIndexByResId.put(R.layout.layout_update_account, 33);
        layoutIndexByResId.put(R.layout.layout_web_view, 34);
        layoutIndexByResId.put(R.layout.referral_bottom_sheet_container, 35);
        layoutIndexByResId.put(R.layout.referral_share_bottom_sheet, 36);
        layoutIndexByResId.put(R.layout.rewards_screen_header, 37);
    }

    /**
     * Builds a new list on every call, holding one mapper for each of five other modules; the
     * capacity of 5 matches the five adds. Those mappers cover layouts whose ids are absent from
     * layoutIndexByResId, for which this class returns null.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new in.calvirio.androidcommon.coil.DataBinderMapperImpl());
        result.add(new in.calvirio.androidcommon.coil.webp.DataBinderMapperImpl());
        result.add(new moj.core.DataBinderMapperImpl());
        result.add(new moj.core.ui.DataBinderMapperImpl());
        return result;
    }

    /**
     * Single-view lookup: resolves the layout to an index, validates the root view's tag, then
     * constructs the binding for that view and component. It returns null only for layouts this
     * module does not list; a listed layout with a bad tag throws instead.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for a key that was never put. A layout from another module
        // therefore gives id 0, and the method returns null rather than throwing.
        int id = layoutIndexByResId.get(layoutId);
        if (id <= 0) {
            return null;
        }
        // A root view without a tag cannot be matched to a layout, so a null tag is an error here
        // rather than a miss.
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts exactly one tag, "layout/<name>_0", and otherwise throws
        // IllegalArgumentException naming the layout and the tag received. Example:
        // R.layout.item_fz_banner maps to 11, so tag "layout/item_fz_banner_0" builds
        // BannerImageBindingImpl, while "layout/item_fz_button_0" on that view throws.
        switch (id) {
            case 1: {
                if ("layout/fragment_all_cards_0".equals(tag)) {
                    return new AllCardsBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_all_cards is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout/fragment_festive_zone_0".equals(tag)) {
                    return new FestiveZoneBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_festive_zone is invalid. Received: " + tag);
            }
            case 3: {
                if ("layout/fragment_gift_card_0".equals(tag)) {
                    return new GiftCardBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_gift_card is invalid. Received: " + tag);
            }
            // Index 4, fragment_referral_home, builds ReferralHomeFragmentBinding. Binding class
            // names in this switch often do not echo the layout name, so match entries by case
            // number, not by name.
            case 4: {
                if ("layout/fragment_referral_home_0".equals(tag)) {
                    return new ReferralHomeFragmentBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_referral_home is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/fragment_referral_redeem_0".equals(tag)) {
                    return new RedeemFragmentBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_referral_redeem is invalid. Received: " + tag);
            }
            case 6: {
                if ("layout/fragment_referral_rules_0".equals(tag)) {
                    return new ReferralRulesBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_referral_rules is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/fragment_rewards_list_0".equals(tag)) {
                    return new RewardsFragmentBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_rewards_list is invalid. Received: " + tag);
            }
            case 8: {
                if ("layout/fragment_spin_win_0".equals(tag)) {
                    return new SpinWinFragmentBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_spin_win is invalid. Received: " + tag);
            }
            case 9: {
                if ("layout/fragment_spins_list_0".equals(tag)) {
                    return new SpinsListBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_spins_list is invalid. Received: " + tag);
            }
            case 10: {
                if ("layout/fragment_streak_0".equals(tag)) {
                    return new StreakBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_streak is invalid. Received: " + tag);
            }
            // Indices 11 to 19 are the item_fz_ layouts, each with its own binding class.
            case 11: {
                if ("layout/item_fz_banner_0".equals(tag)) {
                    return new BannerImageBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_fz_banner is invalid. Received: " + tag);
            }
            case 12: {
                if ("layout/item_fz_button_0".equals(tag)) {
                    return new ButtonBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_fz_button is invalid. Received: " + tag);
            }
            case 13: {
                if ("layout/item_fz_description_0".equals(tag)) {
                    return new RewardsTextBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for item_fz_description is invalid. Received: " + tag);
            }
            case 14: {
                if ("layout/item_fz_gift_cards_0".equals(tag)) {
                    return new GiftCardsBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for item_fz_gift_cards is invalid. Received: " + tag);
            }
            // Indices 15 and 16 differ only by a plural in the layout name, item_fz_point versus
            // item_fz_points, yet build different classes: IndexTextBindingImpl and
            // TitleRecyclerBindingImpl.
            case 15: {
                if ("layout/item_fz_point_0".equals(tag)) {
                    return new IndexTextBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_fz_point is invalid. Received: " + tag);
            }
            case 16: {
                if ("layout/item_fz_points_0".equals(tag)) {
                    return new TitleRecyclerBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_fz_points is invalid. Received: " + tag);
            }
            case 17: {
                if ("layout/item_fz_previous_cards_0".equals(tag)) {
                    return new RewardCardBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_fz_previous_cards is invalid. Received: " + tag);
            }
            case 18: {
                if ("layout/item_fz_small_cards_0".equals(tag)) {
                    return new FestiveSmallCardsBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for item_fz_small_cards is invalid. Received: " + tag);
            }
            case 19: {
                if ("layout/item_fz_title_0".equals(tag)) {
                    return new TextPairBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for item_fz_title is invalid. Received: " + tag);
            }
            case 20: {
                if ("layout/item_gift_card_0".equals(tag)) {
                    return new CardItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for item_gift_card is invalid. Received: " + tag);
            }
            case 21: {
                if ("layout/item_previous_card_0".equals(tag)) {
                    return new PreviousCardBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for item_previous_card is invalid. Received: " + tag);

            }
            // Index 22, item_reward, builds RewardItemBindingImpl. Index 23, item_small_card,
            // builds FestiveRewardBindingImpl, while index 18, item_fz_small_cards, builds
            // FestiveSmallCardsBinding.
            case 22: {
                if ("layout/item_reward_0".equals(tag)) {
                    return new RewardItemBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_reward is invalid. Received: " + tag);
            }
            case 23: {
                if ("layout/item_small_card_0".equals(tag)) {
                    return new FestiveRewardBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_small_card is invalid. Received: " + tag);
            }
            case 24: {
                if ("layout/item_spin_card_0".equals(tag)) {
                    return new SpinItemBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for item_spin_card is invalid. Received: " + tag);
            }
            case 25: {
                if ("layout/item_transaction_0".equals(tag)) {
                    return new TransactionItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for item_transaction is invalid. Received: " + tag);
            }
            // Indices 26 and 29 both build invite-contact classes: InviteContactBindingImpl2 for
            // item_user_contact and InviteContactBindingImpl for layout_invite_contact. The two
            // must not be swapped.
            case 26: {
                if ("layout/item_user_contact_0".equals(tag)) {
                    return new InviteContactBindingImpl2(view, component);
                }
                throw new IllegalArgumentException("The tag for item_user_contact is invalid. Received: " + tag);
            }
            case 27: {
                if ("layout/layout_festive_zone_button_0".equals(tag)) {
                    return new StrokeTextBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for layout_festive_zone_button is invalid. Received: " + tag);
            }
            case 28: {
                if ("layout/layout_gift_card_button_0".equals(tag)) {
                    return new StrokeTitleBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for layout_gift_card_button is invalid. Received: " + tag);
            }
            case 29: {
                if ("layout/layout_invite_contact_0".equals(tag)) {
                    return new InviteContactBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for layout_invite_contact is invalid. Received: " + tag);
            }
            // Index 30, layout_referral_blocked_fragment, builds SelectAccountBinding.
            case 30: {
                if ("layout/layout_referral_blocked_fragment_0".equals(tag)) {
                    return new SelectAccountBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for layout_referral_blocked_fragment is invalid. Received: " + tag);
            }
            case 31: {
                if ("layout/layout_spin_win_balance_0".equals(tag)) {
                    return new SpinWinBalanceBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for layout_spin_win_balance is invalid. Received: " + tag);
            }
            // ToolbarBinding comes from the binding package rather than rewards.binding, as do
            // FestiveSmallCardsBinding, PreviousCardBinding and ReferralHomeFragmentBinding.
            case 32: {
                if ("layout/layout_toolbar_0".equals(tag)) {
                    return new ToolbarBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
            }
            case 33: {
                if ("layout/layout_update_account_0".equals(tag)) {
                    return new UpdateAccountBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for layout_update_account is invalid. Received: " + tag);
            }
            case 34: {
                if ("layout/layout_web_view_0".equals(tag)) {
                    return new WebViewFragmentBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for layout_web_view is invalid. Received: " + tag);
            }
            // Indices 35 and 36 are the two bottom sheet layouts, built as ReferralHomeBindingImpl
            // and ReferralHomeBindingImpl2 respectively.
            case 35: {
                if ("layout/referral_bottom_sheet_container_0".equals(tag)) {
                    return new ReferralHomeBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for referral_bottom_sheet_container is invalid. Received: " + tag);
            }
            case 36: {
                if ("layout/referral_share_bottom_sheet_0".equals(tag)) {
                    return new ReferralHomeBindingImpl2(view, component);
                }
                throw new IllegalArgumentException("The tag for referral_share_bottom_sheet is invalid. Received: " + tag);
            }
            // Index 37 is the highest one assigned. A new layout needs both a put with index 38
            // and a case 38 here; with only the put, its lookup passes the id check and falls out
            // of the switch.
            case 37: {
                if ("layout/rewards_screen_header_0".equals(tag)) {
                    return new GiftBoxHeaderBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for rewards_screen_header is invalid. Received: " + tag);
            }
        }
        // Reached only for an index stored in layoutIndexByResId that has no case. Indices 1 to 37
        // are all covered, so each listed layout either returns a binding or throws before this
        // line.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same value as an unknown tag, so callers read 0 as "no layout in
        // this module".
        if (tag == null) {
            return 0;
        }
        // The map holds boxed Integers and a miss returns null, which must be checked before
        // unboxing or the return would throw NullPointerException. Example: "layout/item_reward_0"
        // gives R.layout.item_reward, while "layout/item_reward_1" gives 0.
        final Integer tmpVal = LayoutIds.layoutIdByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty view array returns null before any lookup, and an unknown layout id
        // returns null as in the single-view version.
        if (views == null || views.length == 0) {
            return null;
        }
        int id = layoutIndexByResId.get(layoutId);
        if (id <= 0) {
            return null;
        }
        // Only the first view's tag is checked, and a null tag there throws. No listed layout has
        // a multi-view case, so each call that passes these checks returns null.
        final Object tag = views[0].getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for an id that was never stored, i.e. any id outside 0 to
        // 32.
        return BrIds.brNameById.get(id);
    }

    /**
     * Names of binding-variable ids 0 through 32, stored so that a numeric id can be reported as
     * text.
     */
    public static final class BrIds {

        public static final SparseArray<String> brNameById;

        static {
            // Capacity 33 matches the 33 puts for ids 0 to 32. Id 0 is "_all", and the names after
            // it run alphabetically with consecutive ids.
            brNameById = new SparseArray<String>(33);
            brNameById.put(0, "_all");
            brNameById.put(1, "active");
            brNameById.put(2, "amount");
            brNameById.put(3, "animationListener");
            brNameById.put(4, "bankAccount");
            brNameById.put(5, "bottomSheetData");
            brNameById.put(6, "btnText");
            brNameById.put(7, "card");
            brNameById.put(8, "contact");
            brNameById.put(9, "contacts");
            brNameById.put(10, "currentScreen");
            brNameById.put(11, "data");
            brNameById.put(12, "headerText");
            brNameById.put(13, "icons");
            brNameById.put(14, "inviteContactEnabled");
            brNameById.put(15, "isZeroState");
            brNameById.put(16, "listener");
            brNameById.put(17, "presenter");
            brNameById.put(18, "programData");
            brNameById.put(19, "rewards");
            brNameById.put(20, "showStreak");
            brNameById.put(21, "showSyncOption");
            brNameById.put(22, "spinWinEnabled");
            brNameById.put(23, "spins");
            brNameById.put(24, "state");
            brNameById.put(25, "streakCount");
            brNameById.put(26, "text");
            brNameById.put(27, "transactions");
            brNameById.put(28, "type");
            brNameById.put(29, "url");
            brNameById.put(30, "userMeta");
            brNameById.put(31, "view");
            brNameById.put(32, "viewFragment");
        }

        /**
         * Private constructor; only the static table is used.
         */
        private BrIds() {
        }
    }

    /**
     * Reverse direction of the layout tables: from tag string to layout resource id, used by
     * getLayoutId.
     */
    public static final class LayoutIds {

        /**
         * Keyed by the exact tag text, so lookups are case-sensitive and need the "_0" suffix.
         */
        public static final HashMap<String, Integer> layoutIdByTag;

        static {
            // HashMap(37) rounds its table up to 64 buckets, whose resize threshold at the default
            // 0.75 load factor is 48, so the 37 puts below never rehash. Each key must equal the
            // tag that the matching case in getDataBinder accepts, or getLayoutId and
            // getDataBinder will disagree about that layout.
            layoutIdByTag = new HashMap<String, Integer>(37);
            layoutIdByTag.put("layout/fragment_all_cards_0", R.layout.fragment_all_cards);
            layoutIdByTag.put("layout/fragment_festive_zone_0", R.layout.fragment_festive_zone);
            layoutIdByTag.put("layout/fragment_gift_card_0", R.layout.fragment_gift_card);
            layoutIdByTag.put("layout/fragment_referral_home_0", R.layout.fragment_referral_home);
            layoutIdByTag.put("layout/fragment_referral_redeem_0", R.layout.fragment_referral_redeem);
            layoutIdByTag.put("layout/fragment_referral_rules_0", R.layout.fragment_referral_rules);
            layoutIdByTag.put("layout/fragment_rewards_list_0", R.layout.fragment_rewards_list);
            layoutIdByTag.put("layout/fragment_spin_win_0", R.layout.fragment_spin_win);
            layoutIdByTag.put("layout/fragment_spins_list_0", R.layout.fragment_spins_list);
            layoutIdByTag.put("layout/fragment_streak_0", R.layout.fragment_streak);
            layoutIdByTag.put("layout/item_fz_banner_0", R.layout.item_fz_banner);
            layoutIdByTag.put("layout/item_fz_button_0", R.layout.item_fz_button);
            layoutIdByTag.put("layout/item_fz_description_0", R.layout.item_fz_description);
            layoutIdByTag.put("layout/item_fz_gift_cards_0", R.layout.item_fz_gift_cards);
            layoutIdByTag.put("layout/item_fz_point_0", R.layout.item_fz_point);
            layoutIdByTag.put("layout/item_fz_points_0", R.layout.item_fz_points);
            layoutIdByTag.put("layout/item_fz_previous_cards_0", R.layout.item_fz_previous_cards);
            layoutIdByTag.put("layout/item_fz_small_cards_0", R.layout.item_fz_small_cards);
            layoutIdByTag.put("layout/item_fz_title_0", R.layout.item_fz_title);
            layoutIdByTag.put("layout/item_gift_card_0", R.layout.item_gift_card);
            layoutIdByTag.put("layout/item_previous_card_0", R.layout.item_previous_card);
            layoutIdByTag.put("layout/item_reward_0", R.layout.item_reward);
            layoutIdByTag.put("layout/item_small_card_0", R.layout.item_small_card);
            layoutIdByTag.put("layout/item_spin_card_0", R.layout.item_spin_card);
            layoutIdByTag.put("layout/item_transaction_0", R.layout.item_transaction);
            layoutIdByTag.put("layout/item_user_contact_0", R.layout.item_user_contact);
            layoutIdByTag.put("layout/layout_festive_zone_button_0", R.layout.layout_festive_zone_button);
            layoutIdByTag.put("layout/layout_gift_card_button_0", R.layout.layout_gift_card_button);
            layoutIdByTag.put("layout/layout_invite_contact_0",R.layout.layout_invite_contact);
            layoutIdByTag.put("layout/layout_referral_blocked_fragment_0", R.layout.layout_referral_blocked_fragment);
            layoutIdByTag.put("layout/layout_spin_win_balance_0", R.layout.layout_spin_win_balance);
            layoutIdByTag.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
            layoutIdByTag.put("layout/layout_update_account_0", R.layout.layout_update_account);
            layoutIdByTag.put("layout/layout_web_view_0", R.layout.layout_web_view);
            layoutIdByTag.put("layout/referral_bottom_sheet_container_0", R.layout.referral_bottom_sheet_container);
            layoutIdByTag.put("layout/referral_share_bottom_sheet_0", R.layout.referral_share_bottom_sheet);
            layoutIdByTag.put("layout/rewards_screen_header_0", R.layout.rewards_screen_header);
        }
        /**
         * Private constructor; only the static map is used.
         */
        private LayoutIds() {
        }
    }

}
