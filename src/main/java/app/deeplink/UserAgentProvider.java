/*
 * Reads media at a Uri with MediaMetadataRetriever. It can return frames sampled at tenths of the
 * number stored under metadata key 9, that number as a Long, or a single frame at a given time.
 * Each method opens its own retriever, sets the data source from context and uri, and releases it
 * in finally, so no retriever is shared between calls. The two suspending methods resume their
 * SafeContinuation before returning, then return getOrThrow's result.
 */
package app.deeplink;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import app.util7.GeneralUtilKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class UserAgentProvider {
    public static final UserAgentProvider INSTANCE = new UserAgentProvider();

    public static List extractThumbnails(UserAgentProvider provider, Context context, Uri uri) throws IOException {
        provider.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "mediaUri");

        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(context, uri);

            // Missing metadata leaves the value at 0, which makes interval 0. The interval > 0
            // guard then skips the loop and an empty list is returned.
            String durationString = retriever.extractMetadata(9);
            float durationMillisF = 0;
            if (durationString != null) {
                durationMillisF = Float.parseFloat(durationString);
            }

            // getFrameAtTime takes microseconds, so the value is scaled by 1000 and split into
            // tenths. For example, 5000 gives 5,000,000 and an interval of 500,000, with frames
            // requested at 500,000, 1,000,000 and so on up to 5,000,000.
            float durationMillis = durationMillisF * 1000;
            float interval = durationMillis / 10;

            ArrayList thumbnails = new ArrayList();

            for (float i = interval; interval > 0 && i <= durationMillis; i += interval) {
                Bitmap bitmap = retriever.getFrameAtTime((long) i, 2);
                // Frames the retriever cannot return are skipped, so the list can be shorter than
                // ten.
                if (bitmap != null) {
                    thumbnails.add(bitmap);
                }
            }

            return thumbnails;

        } catch (Exception e) {
            // Failures, such as unparsable metadata or a bad data source, are recorded without
            // rethrowing and return tu0.i0_2.a instead of a partial list.
            GeneralUtilKt.recordException2(INSTANCE, e, false);
            return tu0.i0_2.a;

        } finally {
            if (retriever != null) {
                retriever.release();
            }
        }
    }

    public static Object getVideoDuration(Context context, Uri uri, wu0.d_2<? super Long> continuation) throws IOException {
        kotlin.coroutines.SafeContinuation safeContinuation = new kotlin.coroutines.SafeContinuation(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation));
        MediaMetadataRetriever retriever = null;

        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(context, uri);

            String durationString = retriever.extractMetadata(9);
            long durationMillis = 0L;
            if (durationString != null) {
                // Unlike extractThumbnails, the value is parsed as a long and not scaled. Text
                // with a decimal point makes parseLong throw, which sends control to the catch
                // block.
                durationMillis = Long.parseLong(durationString);
            }

            Long durationToReturn = durationMillis;
            safeContinuation.resumeWith(durationToReturn);

        } catch (Exception e) {
            GeneralUtilKt.recordException2(INSTANCE, e, false);
            safeContinuation.resumeWith(sq.e_2.t(e));

        } finally {
            if (retriever != null) {
                retriever.release();
            }
        }

        // resumeWith has already run on every path that reaches here, so getOrThrow returns
        // without suspending.
        Object result = safeContinuation.getOrThrow();
        xu0.a_2 suspended = xu0.a_2.COROUTINE_SUSPENDED;
        return result;
    }

    public static Object extractFrameAtTime(Context context, Uri uri, long time, wu0.d_2<? super Bitmap> continuation) throws IOException {
        kotlin.coroutines.SafeContinuation safeContinuation = new kotlin.coroutines.SafeContinuation(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation));

        MediaMetadataRetriever retriever = null;

        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(context, uri);

            // time is multiplied by 1000 for getFrameAtTime's microseconds, so 1500 becomes
            // 1,500,000.
            Bitmap frame = retriever.getFrameAtTime(time * 1000, 2);

            if (frame != null) {
                safeContinuation.resumeWith(frame);

            } else {
                // A null frame becomes a NullPointerException, so a null bitmap is never delivered
                // as a success.
                Throwable exception = new NullPointerException("bitmap is null");
                safeContinuation.resumeWith(sq.e_2.t(exception));
            }

        } catch (Exception e) {

            // Exceptions here go to the continuation without recordException2, unlike in the two
            // methods above.
            safeContinuation.resumeWith(sq.e_2.t(e));

        } finally {
            if (retriever != null) {
                retriever.release();
            }
        }

        Object result = safeContinuation.getOrThrow();
        xu0.a_2 suspended = xu0.a_2.COROUTINE_SUSPENDED;
        return result;
    }

    private UserAgentProvider() {}
}
