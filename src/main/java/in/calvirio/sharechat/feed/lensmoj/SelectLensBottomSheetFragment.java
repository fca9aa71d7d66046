/*
 * Bottom sheet that lists snap lenses for one post. Companion.show packs the post id, lens list
 * and referrer into the arguments and shows the sheet. onCreateView inflates the layout and stores
 * a binding in a delegate tied to the fragment's lifetime. onViewCreated reads the arguments back
 * and fills a vertical RecyclerView through a LensAdapter that reports choices to this fragment.
 * Picking a lens runs a coroutine job that logs the click through the injected analytics helper
 * and then, if the lens has an id, opens it with the post id and referrer.
 */
package in.calvirio.sharechat.feed.lensmoj;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.analytics2.AnalyticsEventsUtil;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ViewLookup;

import databinding.BottomSheetSelectLensBinding;

import delegates.PropertyReferences;

import app.util7.BundleExtras;
import app.util7.FragmentExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import app.moj.lens.LensAdapter;
import app.moj.lens.OnSnapLensCallback;

import app.model.Referrer;
import app.model.SourceReferrer;

import moj.core.ui.custom.customText.CustomTextView;
import moj.core.util.ReleaseOnDestroyDelegateKt$releaseOnDestroy$1;

import navigation2.NavigationUtils;

import app.util2.BlockingRunner;

import sharechat.library.cvo.SnapLens;

/**
 * As the OnSnapLensCallback, this fragment is passed to LensAdapter so that lens picks come back
 * to onSnapLensSelected.
 */
public final class SelectLensBottomSheetFragment extends Hilt_SelectLensBottomSheetFragment implements OnSnapLensCallback {

    /**
     * The single entry is the property reference for binding, used as the key for every setValue
     * and getValue on binding$delegate.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{PropertyReferences.property(0, SelectLensBottomSheetFragment.class, "binding",
            "getBinding()Lin/calvirio/sharechat/databinding/BottomSheetSelectLensBinding;")};

    public static final Companion Companion = new Companion(0);

    @Inject
    public AnalyticsEventsUtil mAnalyticsEventsUtil;

    /**
     * Backs the binding property: onCreateView sets it, and onViewCreated reads lensRv from it
     * afterwards.
     */
    public final ReleaseOnDestroyDelegateKt$releaseOnDestroy$1 binding$delegate = BlockingRunner.releaseOnDestroy(this);

    /**
     * Read from the arguments in onViewCreated and may be null; it is passed as is to analytics
     * and navigation.
     */
    public String postId;

    public SelectLensBottomSheetFragment() {
        super();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A non-null saved state means the sheet is being recreated, and only then is
        // handleRecreation called.
        if (bundle != null) {
            handleRecreation();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(in.calvirio.sharechat.R.layout.bottom_sheet_select_lens, viewGroup, false);
        // Id of the child view checked last, reported if it is missing
        int missingId = in.calvirio.sharechat.R.id.lensRv;
        // lensRv is looked up first and title second; title is only checked for presence and is
        // not kept in the binding.
        RecyclerView lensRv = (RecyclerView) ViewLookup.findChildViewById(in.calvirio.sharechat.R.id.lensRv, view);
        if (lensRv != null) {
            missingId = in.calvirio.sharechat.R.id.title;
            if ((CustomTextView) ViewLookup.findChildViewById(in.calvirio.sharechat.R.id.title, view) != null) {
                BottomSheetSelectLensBinding binding = new BottomSheetSelectLensBinding((ConstraintLayout) view, lensRv);
                binding$delegate.setValue(this, delegatedProperties[0], binding);
                ConstraintLayout root = ((BottomSheetSelectLensBinding) binding$delegate.getValue(this, delegatedProperties[0])).root;
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
        }
        // For example, if lensRv exists but title does not, missingId has been moved to
        // R.id.title, and the exception names that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        List<SnapLens> lensList = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Null when the key is absent, and in that case the list below is never set up.
            lensList = arguments.getParcelableArrayList("snapLenses");
        }
        arguments = getArguments();
        // The second getArguments call can also return null, which leaves postId null.
        postId = arguments != null ? arguments.getString("postId") : null;
        // Without lenses, no adapter or layout manager is attached, so the list shows nothing.
        if (lensList != null) {
            final LensAdapter lensAdapter = new LensAdapter(lensList, this);
            RecyclerView recyclerView = ((BottomSheetSelectLensBinding) binding$delegate.getValue(this, delegatedProperties[0])).lensRv;
            recyclerView.setHasFixedSize(true);
            recyclerView.getContext();
            // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
            recyclerView.setAdapter(lensAdapter);
        }
    }

    @Override
    public final void onSnapLensSelected(SnapLens snapLens) {
        @DebugMetadata(c = "in.calvirio.sharechat.feed.lensmoj.SelectLensBottomSheetFragment$onSnapLensClicked$1", f = "SelectLensBottomSheetFragment.kt", l = {}, m = "invokeSuspend")
        final class SnapLensClickCoroutine extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
            public Context context;

            SnapLensClickCoroutine(Continuation continuation) {
                super(4, continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Uses the context handed to invoke, not the fragment's own getContext.
                Context currentContext = context;
                SelectLensBottomSheetFragment fragment = SelectLensBottomSheetFragment.this;
                AnalyticsEventsUtil analyticsEventsUtil = fragment.mAnalyticsEventsUtil;
                // Throws if injection has not yet filled the analytics field.
                if (analyticsEventsUtil == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAnalyticsEventsUtil");
                    throw null;
                }
                // The click is tracked even when the lens id is null. The event gets the referrer
                // with a "bottomSheet" component, while navigation gets the plain referrer.
                analyticsEventsUtil.trackSnapLensClicked(fragment.postId, snapLens.getId(), "selectLensBottomSheet",
                        SelectLensBottomSheetFragment.this.referrer.withComponent("bottomSheet"));
                String id = snapLens.getId();
                // A lens with no id is logged but not opened.
                if (id != null) {
                    NavigationUtils.Companion.openSnapLens(currentContext, id, fragment.postId,
                            snapLens.getName(), fragment.referrer);
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                SnapLensClickCoroutine coroutine = new SnapLensClickCoroutine((Continuation) obj4);
                coroutine.context = (Context) obj2;
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
        }
        // Fragment state is read when the job body runs, so postId and the referrer are taken
        // then, not at the moment of the click.
        FragmentExtensionsKt.launchContextSafeOnResume(this, new SnapLensClickCoroutine(null));
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * snapLenses is cast to ArrayList, so any other List type fails with ClassCastException;
         * manager and referrer are not null-checked here.
         */
        public static void show(FragmentManager manager, String postId, List snapLenses, SourceReferrer referrer) {
            Intrinsics.checkNotNullParameter(postId, "postId");
            Intrinsics.checkNotNullParameter(snapLenses, "snapLenses");
            SelectLensBottomSheetFragment fragment = new SelectLensBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("snapLenses", (ArrayList) snapLenses);
            bundle.putString("postId", postId);
            // The referrer is stored next to the other arguments so that the new sheet can read it
            // from its bundle.
            BundleExtras.putReferrer(bundle, referrer);
            fragment.setArguments(bundle);
            // The tag "SelectLensBottomSheetFragment" identifies the sheet inside the given
            // fragment manager.
            fragment.show(manager, "SelectLensBottomSheetFragment");
        }

        public Companion(int i) {
            this();
        }
    }
}
