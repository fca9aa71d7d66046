/*
 * Keeps one cached file per video URL in the app's video cache folder, and copies videos into it
 * through ExoPlayer's DefaultDataSource, which reads files, assets and web addresses the same way.
 * cacheFile turns a URL into a fixed file name under the folder named by
 * VideoCacheCleanWorker.CACHE_FOLDER, so cache and cachedOrRemote always look in the same place.
 * copy writes to a .part file and renames it only after the whole stream has been read, so the
 * exists() checks never see a half-written video.
 */
package app.duplicatepost;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;
import javax.inject.Singleton;

import in.calvirio.sharechat.common.worker.VideoCacheCleanWorker;

/** The video cache, as the caching service holds it: each video's bytes in one file of the app's video cache folder. */
@Singleton
public class VideoCacheUtil {
    @Inject
    public VideoCacheUtil() {
    }

    /** Where the video of [url] is cached. */
    public static File cacheFile(Context context, String url) {
        // The file name is the URL's hashCode in hex, so the same URL gives the same file on every
        // call; a hash of 255 gives "ff" and a hash of -1 gives "ffffffff".
        return new File(new File(context.getCacheDir(), VideoCacheCleanWorker.CACHE_FOLDER), Integer.toHexString(url.hashCode()));
    }

    /** The cached copy of [url]'s video, if one is there, else [url] itself. */
    public static String cachedOrRemote(Context context, String url) {
        File file = cacheFile(context, url);
        return file.exists() ? Uri.fromFile(file).toString() : url;
    }

    /** Copies [url]'s video into the cache unless it is there. */
    public File cache(Context context, String url) throws IOException {
        File file = cacheFile(context, url);
        return file.exists() ? file : copy(context, url, file);
    }

    /** Copies the video of [url] (a file, asset or web address) into [file]; a half-written copy is dropped. */
    public static File copy(Context context, String url, File file) throws IOException {
        File part = new File(file.getPath() + ".part");
        // The folder may not exist yet, and FileOutputStream fails without it.
        file.getParentFile().mkdirs();
        try (InputStream in = new DataSourceInputStream(new DefaultDataSource(context, false), new DataSpec(Uri.parse(url)));
             OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[64 * 1024];
            // Copies in 64 KiB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            part.delete();
            // The error is rethrown so callers see the failure, as PostGridActions.startDownload
            // does in its onFailure.
            throw e;
        }
        part.renameTo(file);
        return file;
    }

    /** Receives a post's loaded video source, or the error that stopped it. */
    public interface SourceListener {
        void onError(Throwable e);

        void onMediaSource(el.u_2 mediaSource);
    }
}
