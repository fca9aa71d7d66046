/*
 * Coroutine job that opens the share sheet for one favourites post. invoke makes a fresh copy of
 * the job with the fourth argument as its continuation and runs invokeSuspend directly. That body
 * never suspends. It reads the post id, builds a three-entry bundle and shows ShareFragment in the
 * favourites fragment's child fragment manager. If the item has no post entity or the entity has
 * no id, nothing is shown and Unit is still returned.
 */
package in.calvirio.sharechat.favourites;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.util7.BundleExtras;

import app.feed2.FeedPostItem;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import moj.feature.share.ui.ShareFragment;

import sharechat.library.cvo.ListType;
import sharechat.library.cvo.PostEntity;

import sharemodel.ShareModel;

import sharing.ShareHelper;

@DebugMetadata(c = "in.calvirio.sharechat.favourites.FavouritesPostsFragment$launchShareBottomSheet$1", f = "FavouritesPostsFragment.kt", l = {}, m = "invokeSuspend")
public final class LaunchShareBottomSheet extends SuspendLambda
        implements Function4<Object, Object, Object, Object, Object> {
    public final FeedPostItem postModel;
    public final FavouritesPostsFragment fragment;
    public final boolean isSelfList;
    // Required non-null; invokeSuspend checks it again before it goes into the bundle.
    public final ListType listType;

    public LaunchShareBottomSheet(FeedPostItem feedPostItem, FavouritesPostsFragment fragment, boolean z, ListType listType, Continuation continuation) {
        super(4, continuation);
        this.postModel = feedPostItem;
        this.fragment = fragment;
        this.isSelfList = z;
        this.listType = listType;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Only the fourth argument is used, and obj2 is reused to hold it cast to a Continuation;
        // the first three arguments are ignored.
        obj2 = (Continuation)obj4;
        return new LaunchShareBottomSheet(this.postModel, this.fragment, this.isSelfList, this.listType, (Continuation)obj2)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure carried in obj, if there is one, before any work is done.
        ResultKt.throwOnFailure(obj);
        PostEntity postEntity = postModel.getPost();
        String currentPostId = postEntity != null ? postEntity.getPostId() : null;
        if (currentPostId != null) {
            final ShareHelper shareHelper = ShareHelper.INSTANCE;
            // The sheet is shown through the favourites fragment's own child manager, not the
            // activity's.
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            final boolean z = isSelfList;
            final ListType listType = this.listType;
            shareHelper.getClass();
            Intrinsics.checkNotNullParameter(listType, "listType");
            // Bundle extras: "key_from_video" is always false, "key_self_list" mirrors isSelfList
            // and "key_list_type" carries the list type unchanged.
            Pair[] pairArr = new Pair[3];
            pairArr[0] = new Pair<>("key_from_video", Boolean.FALSE);
            pairArr[1] = new Pair<>("key_self_list", z ? Boolean.TRUE : Boolean.FALSE);
            pairArr[2] = new Pair<>("key_list_type", listType);
            ShareFragment.Companion.show$default(ShareFragment.COMPANION, childFragmentManager, ShareModel.ShareTarget.POST, currentPostId, BundleExtras.bundleOf(pairArr), false, false, 48);
        }

        return Unit.INSTANCE;
    }
}
