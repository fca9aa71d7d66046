/*
 * Screen for editing one favourites list. The constructor wires a lazy view model through the
 * supplier objects. onCreate reads the list id and type from the arguments. onCreateView inflates
 * the layout and builds a view binding, which onDestroyView clears again. When a list id exists,
 * onViewCreated hands a list request and two setup lambdas to BuildersKt.i; it always registers a
 * listener that stores a picked thumbnail in the view model and shows it through loadThumbnail.
 */
package moj.feature.favourites.ui.editlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import app.device2.ImageTransformation;
import app.favourites.GetListLambda;
import app.favourites.SetupFavouriteListsLambda;
import app.favourites.SetupSecondaryListsLambda;
import app.favouritelist.ListThumbnailPayload;
import app.imageloader.ImageLoaderKt;
import app.util7.FragmentExtensionsKt;
import app.video.helpers.BuildersKt;

import functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import dispatchers.DispatcherProvider2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import stdlib.Unit;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import sharechat.library.cvo.ListType;

import androidx.fragment.app.FragmentKt;

import viewbinding.ViewBindings;

import kotlin.collections.CollectionsKt;

import databinding.FragmentEditListBinding;

public final class EditListFragment extends Hilt_EditListFragment {
    /**
     * The first getValue call resolves the store, extras and factory through the supplier objects
     * built in the constructor; later calls return the same instance.
     */
    public final ViewModelLazy viewModelDelegate;

    public static final Companion Companion = new Companion(0);

    public static final class Companion {
        private Companion() {}

        public /* synthetic */ Companion(int i) {
            this();
        }
    }

    public EditListFragment() {
        super();
        EditListFragment$FragmentSupplier fragmentSupplier =
                new EditListFragment$FragmentSupplier(this);
        // LazyThreadSafetyMode.NONE skips synchronization, so the owner must first be resolved
        // from a single thread; this one Lazy is shared by the store, extras and factory
        // suppliers.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new EditListFragment$ViewModelStoreOwnerSupplier(
                fragmentSupplier));
        this.viewModelDelegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(
                EditListViewModel.class), new EditListFragment$ViewModelStoreSupplier(ownerLazy),
                new EditListFragment$CreationExtrasSupplier(ownerLazy), new EditListFragment$ViewModelFactorySupplier(this, ownerLazy));
    }

    /**
     * Assigned in onCreateView and nulled in onDestroyView, so it is null whenever no view exists;
     * loadThumbnail asserts it is non-null.
     */
    public FragmentEditListBinding binding;
    /**
     * Both values come from the arguments in onCreate and stay null if the bundle or key is
     * missing; a null listId skips the list work in onViewCreated.
     */
    public String listId;
    public ListType listType;

    public final EditListViewModel getViewModel() {
        return (EditListViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Shows the URL in the list thumbnail, passing ic_favourite as the drawable and four equal
     * corner radii taken from the size8 dimension. A null URL becomes an empty string so the
     * loader gets a non-null value. Calling this while no view exists throws.
     */
    public final void loadThumbnail(String str) {
        FragmentEditListBinding fragmentEditListBinding = this.binding;
        Intrinsics.checkNotNull(fragmentEditListBinding);
        ImageView imageView = fragmentEditListBinding.listThumbnail;
        if (str == null) {
            str = "";
        }
        float dimensionPixelOffset = getResources().getDimensionPixelOffset(moj.core.ui.R.dimen.size8);
        List cornerRadii = CollectionsKt.listOf(new ImageTransformation.CornerRadii(dimensionPixelOffset,
                dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset));
        Intrinsics.checkNotNullExpressionValue(imageView, "listThumbnail");
        ImageLoaderKt.loadImageWithOptions(imageView, str, moj.core.ui.R.drawable.ic_favourite, null,
                null, false, null, null, null, null, cornerRadii, 64508);
    }

    @Override
    public final String getFragmentName() {
        return "Edit list fragment";
    }

    @Override
    public final String getCurrentScreenName() {
        return "editListScreen";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The serialized list type is cast to ListType; a null value casts fine, but any other
        // stored type throws ClassCastException.
        Bundle arguments3 = getArguments();
        Object str = null;
        this.listId = arguments3 != null ? arguments3.getString("key_list_id") : null;
        Bundle arguments4 = getArguments();
        if (arguments4 != null) {
            str = arguments4.getSerializable("key_list_type");
        }
        this.listType = (ListType) str;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The view is inflated with an inflater built from getContext(), which
        // Hilt_EditListFragment wraps, and is not attached to the container because the fragment
        // manager adds the returned root itself.
        View inflate = LayoutInflater.from(getContext()).inflate(moj.feature.favourites.R.layout.fragment_edit_list,
                viewGroup, false);
        // r always holds the id currently being looked up. When any lookup yields null, the nested
        // checks fall through to the throw, which reports that id.
        int r = moj.feature.favourites.R.id.backButton;
        ImageView imageView = (ImageView) ViewBindings.a(r, inflate);
        if (imageView != null) {
            r = moj.feature.favourites.R.id.changeThumbnail;
            TextView textView = (TextView) ViewBindings.a(r, inflate);
            if (textView != null) {
                r = moj.feature.favourites.R.id.deleteTv;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.a(r, inflate);
                if (appCompatTextView != null) {
                    r = moj.feature.favourites.R.id.descriptionTv;
                    EditText editText = (EditText) ViewBindings.a(r, inflate);
                    if (editText != null) {
                        r = moj.feature.favourites.R.id.etListName;
                        EditText editText2 = (EditText) ViewBindings.a(r, inflate);
                        if (editText2 != null) {
                            r = moj.feature.favourites.R.id.listThumbnail;
                            ImageView imageView2 = (ImageView) ViewBindings.a(r, inflate);
                            if (imageView2 != null) {
                                r = moj.feature.favourites.R.id.privacyBg;
                                View privacyBg = ViewBindings.a(r, inflate);
                                if (privacyBg != null) {
                                    r = moj.feature.favourites.R.id.privacyGroup;
                                    Group group = (Group) ViewBindings.a(r, inflate);
                                    if (group != null) {
                                        r = moj.feature.favourites.R.id.privacyIcon;
                                        ImageView imageView3 = (ImageView) ViewBindings.a(r, inflate);
                                        if (imageView3 != null) {
                                            r = moj.feature.favourites.R.id.privacyToggle;
                                            SwitchCompat switchCompat = (SwitchCompat) ViewBindings.a(r, inflate);
                                            if (switchCompat != null) {
                                                r = moj.feature.favourites.R.id.privacyTv;
                                                TextView textView2 = (TextView) ViewBindings.a(r, inflate);
                                                if (textView2 != null) {
                                                    r = moj.feature.favourites.R.id.saveButton;
                                                    TextView textView3 = (TextView) ViewBindings.a(r, inflate);
                                                    if (textView3 != null) {
                                                        // The binding takes the root plus the eleven
                                                        // looked-up children, in the order they were looked
                                                        // up.
                                                        this.binding = new FragmentEditListBinding((ConstraintLayout) inflate,
                                                                imageView, textView, appCompatTextView, editText, editText2, imageView2, privacyBg, group, switchCompat, textView2, textView3);
                                                        ConstraintLayout root = (ConstraintLayout) inflate;
                                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                        return root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; for example, if the privacyToggle view is absent, the
        // message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(r)));
    }

    @Override
    public final void onDestroyView() {
        // Clearing the binding before the superclass call drops references to the destroyed views;
        // any later loadThumbnail call then fails its non-null check.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Without a list id, none of the three lambdas is started, but the thumbnail result
        // listener below is still registered.
        String str = this.listId;
        if (str != null) {
            EditListViewModel viewModel = getViewModel();
            // The list request gets the view model's scope, which is cancelled only when the view
            // model is cleared. The two setup lambdas below get the fragment's view lifecycle
            // scope.
            BuildersKt.i(ViewModelKt.getViewModelScope(viewModel), DispatcherProvider2.getDispatcher(), null,
                    new GetListLambda(null, viewModel, str), 2);
            BuildersKt.i(FragmentExtensionsKt.getViewLifecycleScope(this), DispatcherProvider2.getDispatcher(), null,
                    new SetupFavouriteListsLambda(null, this), 2);
            BuildersKt.i(FragmentExtensionsKt.getViewLifecycleScope(this), DispatcherProvider2.getDispatcher(), null,
                    new SetupSecondaryListsLambda(null, this), 2);
        }
        // Applies a thumbnail chosen on the thumbnail picker screen.
        final class ThumbnailResultListener extends Lambda implements Function2 {
            /**
             * The key argument is ignored because this listener is registered for one key only.
             */
            @Override
            public final Object invoke(Object o, Object o1) {
                String key = (String) o;
                Bundle result = (Bundle) o1;
                Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(result, "bundle");
                // -1 means no id. A bundle without THUMBNAIL_ID changes nothing, while a valid id
                // with no URL still stores a payload whose URL is empty.
                long thumbnailId = result.getLong("THUMBNAIL_ID", -1L);
                String thumbnailUrl = result.getString("THUMBNAIL_URL");
                if (thumbnailUrl == null) {
                    thumbnailUrl = "";
                }
                if (thumbnailId != -1L) {
                    EditListFragment fragment = EditListFragment.this;
                    Companion companion = EditListFragment.Companion;
                    // The payload is kept in the view model, which outlives view recreation, and
                    // is then read back to drive loadThumbnail. For example, id 42 with URL u
                    // stores (42, u) and shows u.
                    fragment.getViewModel().selectedThumbnail = new ListThumbnailPayload(thumbnailId, thumbnailUrl);
                    EditListFragment fragment1 = EditListFragment.this;
                    ListThumbnailPayload selected = fragment1.getViewModel().selectedThumbnail;
                    fragment1.loadThumbnail(selected != null ? selected.getThumbnailUrl() : null);
                }
                return Unit.INSTANCE;
            }

            public ThumbnailResultListener() {
                super(2);
            }
        }
        // Listens on this fragment's own results under THUMBNAIL_RESULT_KEY. Registering again on
        // each view creation replaces the earlier listener for that key.
        FragmentKt.setFragmentResultListener(this, "THUMBNAIL_RESULT_KEY", new ThumbnailResultListener());
    }
}
