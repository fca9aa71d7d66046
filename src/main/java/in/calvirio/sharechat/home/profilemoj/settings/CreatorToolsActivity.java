/*
 * Builds the creator tools settings screen. onCreate inflates a layout holding a RecyclerView and
 * a Toolbar, then reads feature flags and config from the launching Intent into public fields. It
 * turns those into an ordered list of SettingsItem rows and hands the list to a SettingsAdapter
 * with a CreatorToolsClickHandler built from this activity. The view model is resolved lazily
 * through the three getter helpers when getViewModel is first called. If either required view is
 * absent from the inflated layout, onCreate throws instead of showing a partial screen.
 */
package in.calvirio.sharechat.home.profilemoj.settings;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import app.profile.settings.CreatorToolsClickHandler;
import app.profile.settings.ProfileSettingsOption;

import java.io.Serializable;
import java.util.ArrayList;

import javax.inject.Inject;

import app.model.BcpSettingsStatus;
import app.config.dto.ProfileSettingsEntryPointConfig;
import galtano.GaltaNoAnalyticsVariant;
import databinding.ToolbarRecyclerBinding;
import decoration.SpacingItemDecoration;
import app.deeplink.DeepLinkHandler;
import in.calvirio.sharechat.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.stream.StreamRepository;
import app.ui.events.TreeVisitor;

import app.monetisation.screens.ActivityInjector;

public final class CreatorToolsActivity extends Hilt_CreatorToolsActivity {

    public static final Companion companion = new Companion();
    public ToolbarRecyclerBinding binding;
    /**
     * These three flags are set in onCreate from Intent boolean extras of the same names, and each
     * stays false when its extra is absent.
     */
    public boolean isLeaderBoardEnabled;
    public boolean isGaltaNoHomeEnabled;
    public boolean isLiveGuideEnabled;
    /**
     * Null unless the Intent carries a GaltaNoAnalyticsVariant under "galtaNoAnalyticsVariant";
     * only the ENABLED value adds the insights row.
     */
    public GaltaNoAnalyticsVariant galtaNoAnalyticsVariant;

    /**
     * Read from the Parcelable extra "isMojBrandCollabsEnabled"; a missing extra or one of another
     * type leaves it null, which hides the brand collabs row.
     */
    public ProfileSettingsEntryPointConfig mojBrandCollabsData;
    @Inject
    public DeepLinkHandler creatorToolsRepository;
    @Inject
    public Gson gson;
    public BcpSettingsStatus bcpSettings;

    @Inject
    public ActivityInjector settingsStore;

    @Inject
    public TreeVisitor deepLinkRouter;

    @Inject
    public StreamRepository configProvider;

    /**
     * Nothing is created here: the first getValue asks the activity's ViewModelStore, its default
     * factory and its default creation extras, each fetched by a getter at that moment, and later
     * reads return the stored instance.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CreatorToolsViewModel.class),
            new ViewModelStoreGetter(this), new DefaultViewModelFactoryGetter(this),
            new ViewModelCreationExtrasGetter(this));

    @Override
    public final String getScreenName() {
        return "CreatorToolsActivity";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_creator_tools, null, false);
        // Holds the ID reported if a required view is missing; it moves to the toolbar ID only
        // after the recycler is found, so the message names the first view that failed.
        int missingViewId = R.id.creatorToolsRecyclerView;
        RecyclerView recycler = (RecyclerView) t6.b_2.a(R.id.creatorToolsRecyclerView, view);
        if (recycler != null) {
            missingViewId = R.id.toolbar;
            Toolbar toolbarView = (Toolbar) t6.b_2.a(R.id.toolbar, view);
            if (toolbarView != null) {
                // The layout root is cast to ConstraintLayout, so a layout with another root type
                // fails here with ClassCastException.
                ConstraintLayout root = (ConstraintLayout) view;
                binding = new ToolbarRecyclerBinding(root, recycler, toolbarView);
                setContentView(root);

                isLeaderBoardEnabled = getIntent().getBooleanExtra("isLeaderBoardEnabled", false);
                isGaltaNoHomeEnabled = getIntent().getBooleanExtra("isGaltaNoHomeEnabled", false);
                isLiveGuideEnabled = getIntent().getBooleanExtra("isLiveGuideEnabled", false);
                Serializable obj = getIntent().getSerializableExtra("galtaNoAnalyticsVariant");
                galtaNoAnalyticsVariant = obj instanceof GaltaNoAnalyticsVariant ? (GaltaNoAnalyticsVariant) obj : null;
                Parcelable obj2 = getIntent().getParcelableExtra("isMojBrandCollabsEnabled");
                mojBrandCollabsData = obj2 instanceof ProfileSettingsEntryPointConfig ? (ProfileSettingsEntryPointConfig) obj2 : null;

                // Gson returns null for a null JSON string, so a missing "bcp_settings_data" extra
                // leaves bcpSettings null and the BCP row is skipped below.
                bcpSettings = gson.fromJson(getIntent().getStringExtra("bcp_settings_data"), BcpSettingsStatus.class);
                // Rows appear in insertion order: the account title first, then each enabled
                // option in the order of the checks below.
                ArrayList<SettingsItem> items = new ArrayList<>();
                items.add(new SettingsItem.TitleItem(R.string.account));
                BcpSettingsStatus bcpSettingsStatus = bcpSettings;
                if (bcpSettingsStatus != null) {
                    items.add(new SettingsItem.BcpStatusItem(bcpSettingsStatus.hamburgerBCPText, bcpSettingsStatus.hamburgerBCPIcon, ProfileSettingsOption.BCP_STATUS));
                }
                // The row shows only when the config exists and getShow() is exactly Boolean.TRUE;
                // a null show value counts as hidden.
                if ((mojBrandCollabsData != null ? Intrinsics.areEqual(mojBrandCollabsData.getShow(), Boolean.TRUE) : false)) {
                    ProfileSettingsEntryPointConfig mojBrandCollabsData = this.mojBrandCollabsData;
                    String title = mojBrandCollabsData != null ? mojBrandCollabsData.getTitle() : null;
                    ProfileSettingsEntryPointConfig mojBrandCollabsData2 = this.mojBrandCollabsData;
                    String iconUrl = mojBrandCollabsData2 != null ? mojBrandCollabsData2.getIconUrl() : null;
                    ProfileSettingsOption profileSettingsOption = ProfileSettingsOption.MOJ_BRAND_COLLABS;
                    ProfileSettingsEntryPointConfig mojBrandCollabsData3 = this.mojBrandCollabsData;
                    // The new-badge argument is true only when getShowIsNew() is Boolean.TRUE;
                    // title and icon URL come from the config and may be null.
                    items.add(new SettingsItem.OptionItem(R.string.moj_brand_collabs, R.drawable.ic_monetisation_opt_in,
                            profileSettingsOption, 0, null, null,
                            Intrinsics.areEqual(mojBrandCollabsData3 != null ? mojBrandCollabsData3.getShowIsNew() : null, Boolean.TRUE),
                            iconUrl, title, 1592));
                }
                // isGaltaNoHomeEnabled controls two rows, creator hub here and guide further down,
                // so with every flag on the order is creator hub, insights, leaderboard, guide,
                // live guide.
                if (isGaltaNoHomeEnabled) {
                    items.add(new SettingsItem.OptionItem(R.string.creator_hub, R.drawable.ic_creator_hub, ProfileSettingsOption.CREATOR_HUB, 0, null, null, false, null, null, 2040));
                }
                if (galtaNoAnalyticsVariant == GaltaNoAnalyticsVariant.ENABLED) {
                    items.add(new SettingsItem.OptionItem(R.string.insights, R.drawable.ic_analytics, ProfileSettingsOption.ANALYTICS, 0, null, null, false, null, null, 2040));
                }
                if (isLeaderBoardEnabled) {
                    items.add(new SettingsItem.OptionItem(R.string.leaderboard, R.drawable.ic_leader_board, ProfileSettingsOption.LEADER_BOARD, 0, null, null, false, null, null, 2040));
                }
                if (isGaltaNoHomeEnabled) {
                    items.add(new SettingsItem.OptionItem(R.string.guide, R.drawable.ic_guide, ProfileSettingsOption.GUIDE, 0, null, null, false, null, null, 2040));
                }
                if (isLiveGuideEnabled) {
                    // Live guide passes true in the boolean slot that carries the getShowIsNew()
                    // result for the brand collabs row.
                    items.add(new SettingsItem.OptionItem(R.string.live_guide, in.calvirio.video.lite.R.drawable.ic_settings_live_guide, ProfileSettingsOption.LIVE_GUIDE, 0, null, null, true, null, null, 1976));
                }
                // size16 is converted to whole pixels for the current display density and used for
                // both spacing arguments of the decoration.
                int spacing = getResources().getDimensionPixelOffset(in.calvirio.video.lite.R.dimen.size16);
                ToolbarRecyclerBinding toolbarRecyclerBinding = binding;
                if (toolbarRecyclerBinding != null && (toolbarRecyclerBinding.recyclerView) != null) {
                    RecyclerView recyclerView = toolbarRecyclerBinding.recyclerView;
                    // The list is built once per onCreate, so a recreated activity rebuilds it
                    // from the same Intent extras.
                    recyclerView.setAdapter(new SettingsAdapter(items, new CreatorToolsClickHandler(this)));
                    recyclerView.addItemDecoration(new SpacingItemDecoration(spacing, spacing));
                }
                ToolbarRecyclerBinding toolbarRecyclerBinding2 = binding;
                if (toolbarRecyclerBinding2 != null && (toolbarRecyclerBinding2.toolbar) != null) {
                    toolbarRecyclerBinding2.toolbar.setNavigationOnClickListener(new com.facebook.internal.m0_2(this, 17));
                }
                return;
            }
        }
        // Reached only when a required view is missing; for example, if the recycler is found but
        // the toolbar is not, the message names the toolbar resource.
        String resourceName = view.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The first call creates the view model through the lazy holder; later calls return the same
     * instance.
     */
    public final CreatorToolsViewModel getViewModel() {
        return (CreatorToolsViewModel) viewModel.getValue();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
