/*
 * Grid fragment listing the posts that use one audio track. onCreate reads the arguments written
 * by Companion.newInstance back into audioId and feedType. resetFeedState then passes the audio
 * id, referrer and optional offset to the injected presenter before loading the first page. Paging
 * goes through fetchPosts, a post tap is forwarded to the presenter's shared post handling, and
 * updatePostAt opens the video player for one post with the feed's context.
 */
package in.calvirio.sharechat.videoplayer.musicfeed.fresh;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import appupdate.PlacementSource;

import app.auth.StringFormatUtil;

import app.feed.PostAdapter;

import app.feed2.FeedPostItem;

import in.calvirio.sharechat.videoplayer.VideoFeedType;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import musicfeed.MusicFeedContract;

import navigation2.NavigationUtils;

import app.feed.base.PostActionView;
import app.feed.base.PostGridView;

import postviews.PostActionListener;

import app.model.Referrer;
import app.model.SourceReferrer;

import sharechat.library.cvo.FeedType;
import sharechat.library.cvo.PostEntity;

import app.util7.BundleExtras;

public final class MusicFeedFragment extends Hilt_MusicFeedFragment<PostGridView> {
    public static final Companion Companion = new Companion(0);
    @Inject
    public MusicFeedContract presenter;
    public String audioId;
    public final String tag;
    /**
     * Defaults to the fresh feed until onCreate replaces it from the KEY_FEED_TYPE argument.
     */
    public FeedType feedType;

    public static final class Companion {
        private Companion() {
        }

        /**
         * audioId, referrer, feedType and sourceReferrer are checked non-null, while a null
         * cameraCtaContainer just leaves ARG_CAMERA_CTA_CONTAINER out of the bundle.
         */
        public static MusicFeedFragment newInstance(Companion companion, String audioId, String referrer, FeedType feedType, String cameraCtaContainer, SourceReferrer sourceReferrer) {
            Intrinsics.checkNotNullParameter(audioId, "audioId");
            Intrinsics.checkNotNullParameter(referrer, "referrer");
            Intrinsics.checkNotNullParameter(feedType, "feedType");
            Intrinsics.checkNotNullParameter(sourceReferrer, "sourceReferrer");
            Bundle bundle = new Bundle();
            bundle.putString("KEY_AUDIO_ID", audioId);
            bundle.putString("KEY_REFERRER", referrer);
            // Stored as its int value; onCreate maps it back through getFeedTypeFromValue.
            bundle.putInt("KEY_FEED_TYPE", feedType.getValue());
            BundleExtras.putReferrer(bundle, sourceReferrer);
            if (cameraCtaContainer != null) {
                bundle.putString("ARG_CAMERA_CTA_CONTAINER", cameraCtaContainer);
            }
            MusicFeedFragment fragment = new MusicFeedFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        public Companion(int i) {
            this();
        }
    }

    public MusicFeedFragment() {
        this.tag = "MusicFeedFragment";
        this.feedType = FeedType.MOJ_MUSIC_FEED_FRESH;
    }

    /**
     * Restarts the feed: after the base reset and an app-update check, the presenter is
     * reinitialized and posts are loaded from the start.
     */
    @Override
    public final void resetFeedState() {
        super.resetFeedState();
        checkForAppUpdate(PlacementSource.Aux.INSTANCE);
        MusicFeedContract musicFeedContract = this.presenter;
        if (musicFeedContract == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        String audioId = this.audioId;
        BaseBundle arguments = getArguments();
        String referrer;
        // A missing referrer becomes an empty string, while a missing KEY_OFFSET is passed on as
        // null.
        if (arguments == null || (referrer = arguments.getString("KEY_REFERRER")) == null) {
            referrer = "";
        }
        BaseBundle arguments2 = getArguments();
        musicFeedContract.initialize(audioId, referrer, arguments2 != null ? arguments2.getString("KEY_OFFSET") : null);
        loadPosts(true);
    }

    @Override
    public final void fetchPosts(String offset) {
        MusicFeedContract musicFeedContract = this.presenter;
        if (musicFeedContract == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // The screen name "musicFeed" is fixed here; the offset is passed through unchanged.
        musicFeedContract.fetchPosts("musicFeed", offset);
    }

    @Override
    public final void onPostClicked(int i, FeedPostItem feedPostItem) {
        Intrinsics.checkNotNullParameter(feedPostItem, "postModel");
        MusicFeedContract musicFeedContract = this.presenter;
        if (musicFeedContract == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        PostAdapter postAdapter = this.adapter;
        // Throws if the adapter is not yet set, since the click handling needs its current post
        // list.
        Intrinsics.checkNotNull(postAdapter);
        PostActionView.Companion.handlePostAction(musicFeedContract, postAdapter.postModels, feedPostItem, i, FeedType.MOJ_MUSIC_FEED_FRESH, null, this.audioId, this.feedReferrer, 16);
    }

    @Override
    public final void updatePostAt(int i, FeedPostItem feedPostItem) {
        Intrinsics.checkNotNullParameter(feedPostItem, "postModel");
        Context context = getContext();
        if (context != null) {
            PostEntity postEntity = feedPostItem.getPostEntity();
            // Items without a post entity are ignored, as is any call while the fragment has no
            // context.
            if (postEntity == null) {
                return;
            }
            // Only MOJ_MUSIC_FEED_FRESH maps to the fresh same-audio video feed, and any other
            // value maps to trending. That choice sets the page name: fresh gives
            // "musicFreshVideoFeed" and trending gives "musicVideoFeed".
            VideoFeedType videoFeedType = this.feedType == FeedType.MOJ_MUSIC_FEED_FRESH ? VideoFeedType.VIDEO_WITH_SAME_AUDIO_FRESH : VideoFeedType.VIDEO_WITH_SAME_AUDIO_TRENDING;
            String pageName = videoFeedType == VideoFeedType.VIDEO_WITH_SAME_AUDIO_TRENDING ? "musicVideoFeed" : "musicFreshVideoFeed";
            NavigationUtils.Helper helper = NavigationUtils.helper;
            String postId = postEntity.getPostId();
            String authorId = postEntity.getAuthorId();
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            FeedType.Companion companion = FeedType.Companion;
            // Joins the current screen and the feed's tag name with no separator, so screen "A"
            // and tag "B" give "AB".
            String format = StringFormatUtil.format(new Object[]{this.feedReferrer.getCurrentScreen(), companion.getTagFeedName(this.feedType)}, 2, "%s%s", "format(format, *args)");
            String audioId = this.audioId;
            PostAdapter postAdapter = this.adapter;
            // Falls back to position 0 when no adapter exists.
            int indexOfPost = postAdapter != null ? postAdapter.indexOfPost(postEntity.getPostId()) : 0;
            String musicAudioId = this.audioId;
            SourceReferrer event = this.feedReferrer.toEventForPost(postEntity.getPostId());
            BaseBundle arguments = getArguments();
            // The camera container is passed only if newInstance stored one; otherwise it is null.
            String cameraCtaContainer = arguments != null ? arguments.getString("ARG_CAMERA_CTA_CONTAINER") : null;
            NavigationUtils.Helper.openVideoPosts(helper, context, postId, format, videoFeedType, indexOfPost, authorId, null, null, false, null, audioId, "music_feed", null, musicAudioId, "musicfeed", pageName, event, null, i, null, false, cameraCtaContainer, null, false, null, null, null, null, null, false, null, -9941112, 1);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        BaseBundle arguments = getArguments();
        this.audioId = arguments != null ? arguments.getString("KEY_AUDIO_ID") : null;
        FeedType.Companion companion = FeedType.Companion;
        BaseBundle arguments2 = getArguments();
        // A missing key reads as 0 from getInt; with no arguments at all, null is passed to
        // getFeedTypeFromValue.
        Integer valueOf = arguments2 != null ? Integer.valueOf(arguments2.getInt("KEY_FEED_TYPE")) : null;
        this.feedType = companion.getFeedTypeFromValue(valueOf);
        super.onCreate(bundle);
    }

    @Override
    public final String getLogTag() {
        return this.tag;
    }

    @Override
    public final String getScreenName() {
        return "musicFeed";
    }

    @Override
    public final String getAudioId() {
        return this.audioId;
    }

    @Override
    public final PostActionView<PostGridView> getPresenter() {
        MusicFeedContract musicFeedContract = this.presenter;
        if (musicFeedContract != null) {
            return musicFeedContract;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * The fragment itself receives the post actions raised by its items.
     */
    @Override
    public final PostActionListener createPostActionListener() {
        return this;
    }

    @Override
    public final FeedType getFeedType() {
        return this.feedType;
    }
}
