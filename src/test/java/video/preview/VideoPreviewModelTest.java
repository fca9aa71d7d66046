/*
 * Constructs the preview screen's action and state value types and the entry video ad's
 * DownloadEvent directly, with no screen or player, and checks constructor defaults, equality and
 * the event type each outcome carries. FetchData and PreviewData are built through constructors
 * whose last argument is a bit mask. Each set bit in it replaces the matching argument with that
 * argument's default, whatever was passed.
 */
package video.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import adevents.DownloadEventType;
import app.model.ContentVideo;
import in.calvirio.video.ads.topviewad.entryvideoad.DownloadEvent;
import java.util.Collections;
import moj.core.model.PlayerContainer;
import org.junit.Test;

/** The preview screen's model and the entry video ad's download outcome, used as their callers would. */
public class VideoPreviewModelTest {

    @Test
    public void fetchDataDefaultBitsReplaceOnlyTheirArguments() {
        ContentVideo video = new ContentVideo();
        // 0x24 empties the list and the tab name; the offset, content id and flag stay as passed.
        VideoPreviewAction.FetchData data = new VideoPreviewAction.FetchData(2, 40, null, 7, true, null, 0x24);
        assertEquals(Collections.emptyList(), data.currentList);
        assertEquals("", data.currentTabName);
        assertEquals(Integer.valueOf(40), data.lastOffset);
        assertEquals(7, data.contentId);
        assertTrue(data.tabChange);
        // Equal lists give equal actions; another page does not.
        assertEquals(new VideoPreviewAction.FetchData(2, 40, Collections.emptyList(), 7, true, "", 0), data);
        // The first argument changed from 2 to 3, with everything else the same, is enough to make
        // the actions unequal.
        assertNotEquals(new VideoPreviewAction.FetchData(3, 40, null, 7, true, null, 0x24), data);
        // Two separately created ContentVideo objects give unequal actions.
        assertNotEquals(new VideoPreviewAction.CameraCtaAction(video), new VideoPreviewAction.CameraCtaAction(new ContentVideo()));
    }

    @Test
    public void previewStateDefaultsAndInitialState() {
        // The passed 4, 9 and 6 show up in neither initialPage nor contentId, which stay 0, so the
        // mask 6 defaults those fields.
        VideoPreviewState.PreviewData data = new VideoPreviewState.PreviewData(new PlayerContainer(), 4, 9, true, 6);
        assertEquals(0, data.initialPage);
        assertEquals(0, data.contentId);
        assertTrue(data.isTabChangeLoading);
        assertEquals(new VideoPreviewVMState(VideoPreviewState.Idle.instance), VideoPreviewVMState.initialState);
        assertFalse(new VideoPreviewAction.BackCtaAction().equals(new VideoPreviewAction.BackCtaAction(false)));
    }

    @Test
    public void downloadEventTypeFollowsTheOutcome() {
        // The type field follows the subclass. Error's equality includes its second string, so
        // "404" and "500" differ.
        assertEquals(DownloadEventType.FILE_DOWNLOAD_COMPLETE, new DownloadEvent.Complete("a.mp4").type);
        assertEquals(DownloadEventType.FILE_DOWNLOAD_ERROR, new DownloadEvent.Error("a.mp4", "404").type);
        assertEquals(DownloadEventType.INVALID, DownloadEvent.Invalid.INSTANCE.type);
        assertNotEquals(new DownloadEvent.Error("a.mp4", "404"), new DownloadEvent.Error("a.mp4", "500"));
    }
}
