/*
 * Drives VideoPlayerPresenter against a VideoFeedRepository built on a lambda, so each test
 * decides what every page request returns and can count the calls. RecordingView collects what the
 * presenter shows, counts empty-feed signals and ignores the other view calls. Analytics, the user
 * service and the auth manager come from the app's generated component, so only the repository
 * differs between tests.
 */
package in.calvirio.sharechat.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.analytics2.AnalyticsEventsUtil;
import app.feed2.FeedPostItem;
import app.post.repository.VideoFeedRepository;
import component.AppComponent;
import in.calvirio.sharechat.FullApplication;
import sharechat.library.cvo.PostEntity;

/** The feed's paging: pages until the backend has no more; a failed first page shows the empty state. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerPresenterTest {

    private static AnalyticsEventsUtil analytics() {
        FullApplication app = (FullApplication) RuntimeEnvironment.getApplication();
        return ((AppComponent) app.generatedComponent()).analyticsEventsUtilProvider.get();
    }

    /**
     * Appends on showPosts and empties on clearPosts, so shown mirrors the list the feed would
     * display; empty counts calls to showEmptyFeed.
     */
    static final class RecordingView implements VideoPlayerView {
        final List<FeedPostItem> shown = new ArrayList<>();
        int empty;

        @Override public void showPosts(List<? extends FeedPostItem> posts) { shown.addAll(posts); }
        @Override public void showEmptyFeed() { empty++; }
        @Override public void openAuthorProfile(String sourceComponent) { }
        @Override public void clearPosts() { shown.clear(); }
        @Override public void showTopics(List<topic.feed.FeedTopicMeta> topics) { }
        @Override public boolean isVideoEnded() { return false; }
        @Override public void cacheVideos(List<String> urls) { }
    }

    private static VideoPlayerPresenter presenter(VideoFeedRepository repository) {
        AppComponent component = (AppComponent) ((FullApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        return new VideoPlayerPresenter(repository, analytics(), component.userServiceProvider.get(), component.authManagerProvider.get());
    }

    private static FeedPostItem post(String id) {
        PostEntity entity = new PostEntity();
        entity.setPostId(id);
        return new FeedPostItem(entity, null);
    }

    @Test
    public void pagesUntilTheFeedEndsThenAsksNoMore() {
        List<FeedPostItem> all = new ArrayList<>();
        // PAGE_SIZE + 3 posts: the first page is full, the second holds the last 3, and any later
        // request falls past the end.
        for (int i = 0; i < VideoPlayerPresenter.PAGE_SIZE + 3; i++) all.add(post("p" + i));
        int[] calls = {0};
        VideoPlayerPresenter presenter = presenter(new VideoFeedRepository((type, offset, limit) -> {
            calls[0]++;
            // Both ends are clamped to the list size, so an offset at or past the end yields an
            // empty slice instead of an exception.
            return all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size()));
        }));
        RecordingView view = new RecordingView();
        presenter.takeView(view);
        presenter.loadFeed(VideoFeedType.VIDEO_FEED);
        // loadFeed plus three loadMore calls make four requests, one more than the repository
        // receives.
        presenter.loadMore(VideoFeedType.VIDEO_FEED);
        presenter.loadMore(VideoFeedType.VIDEO_FEED);
        presenter.loadMore(VideoFeedType.VIDEO_FEED);
        // shown equals all in order, so no page was repeated or dropped.
        assertEquals(all, view.shown);
        // Two pages and the empty one that ends the feed; none after.
        assertEquals(3, calls[0]);
        assertEquals(0, view.empty);
        assertTrue(presenter.isConnected());
    }

    @Test
    public void failedFirstPageShowsTheEmptyFeedAndCountsAsOffline() {
        // Every request throws. The first page's failure shows the empty feed exactly once and
        // leaves the presenter reporting not connected, without the exception reaching the test.
        VideoPlayerPresenter presenter = presenter(new VideoFeedRepository((type, offset, limit) -> {
            throw new IllegalStateException("backend down");
        }));
        RecordingView view = new RecordingView();
        presenter.takeView(view);
        presenter.loadFeed(VideoFeedType.VIDEO_FOLLOWING_FEED);
        assertEquals(1, view.empty);
        assertTrue(view.shown.isEmpty());
        assertTrue(!presenter.isConnected());
    }
}
