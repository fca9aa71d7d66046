/*
 * Coroutine body run with a boolean visibility flag. When the flag is false and the playing post
 * is not in videoPlayerUtil.keptPostIds, it calls pauseOtherPlayers(true); a true flag does
 * nothing. It never suspends and returns Unit.
 */
package app.deeplink;

@yu0.e_2(c = "in.calvirio.sharechat.common.utils.VideoPlayerUtil$changePlayerStateWithAppVisibilityChange$1", f = "VideoPlayerUtil.kt", l = {}, m = "invokeSuspend")
public final class VideoVisibilityCoroutine extends yu0.i_2 implements ev0.p_2<Object, Object, Object> {
    public boolean visible;
    public final VideoPlayerUtil videoPlayerUtil;

    public VideoVisibilityCoroutine(VideoPlayerUtil videoPlayerUtil, wu0.d_2<? super VideoVisibilityCoroutine> continuation) {
        super(2, (wu0.d_2) continuation);
        this.videoPlayerUtil = videoPlayerUtil;
    }

    @Override
    public final wu0.d_2<kotlin.Unit> create(Object obj, wu0.d_2<?> continuation) {
        VideoVisibilityCoroutine videoVisibilityCoroutine = new VideoVisibilityCoroutine(this.videoPlayerUtil, (wu0.d_2) continuation);
        // The argument is unboxed into visible, so a null Boolean throws NullPointerException.
        videoVisibilityCoroutine.visible = (Boolean) obj;
        return (wu0.d_2<kotlin.Unit>) (wu0.d_2) videoVisibilityCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = (Boolean) obj;
        wu0.d_2 continuation = (wu0.d_2) obj2;
        return ((VideoVisibilityCoroutine) (Object) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        xu0.a_2 coroutineSuspended = xu0.a_2.COROUTINE_SUSPENDED;
        sq.e_2.Z(obj);
        boolean isVisible = this.visible;
        VideoPlayerUtil videoPlayerUtil = this.videoPlayerUtil;
        int defaultFlag = VideoPlayerUtil.defaultFlag;
        // e.g. visible false with an unkept playingPostId calls pauseOtherPlayers(true); a kept
        // post skips the call.
        if (!isVisible && !videoPlayerUtil.keptPostIds.contains(videoPlayerUtil.playingPostId)) {
            this.videoPlayerUtil.pauseOtherPlayers(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
