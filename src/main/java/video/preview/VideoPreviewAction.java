/*
 * User and loader actions for the video preview screen, each a nested subclass: back and camera
 * buttons, a page fetch, a no-op, a swipe up on a post, and incoming container data. Every variant
 * except the singleton NoOpAction compares by its fields, so two actions with equal data are equal
 * and hash alike. FetchData takes a defaults mask that lets callers supply only some arguments and
 * get fixed values for the rest.
 */
package video.preview;

import app.model.ContentVideo;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public abstract class VideoPreviewAction {

    public static final class BackCtaAction extends VideoPreviewAction {

        /**
         * True when the device back button triggered the action. The no-argument constructor uses
         * true.
         */
        public final boolean isDeviceBackBtnPressed;

        public BackCtaAction(boolean isDeviceBackBtnPressed) {
            super(0);
            this.isDeviceBackBtnPressed = isDeviceBackBtnPressed;
        }

        @Override
        public boolean equals(Object obj) {
            return this == obj || ((obj instanceof BackCtaAction) && this.isDeviceBackBtnPressed == ((BackCtaAction) obj).isDeviceBackBtnPressed);
        }

        @Override
        public int hashCode() {
            // Both branches yield 1 for true and 0 for false.
            boolean pressed = this.isDeviceBackBtnPressed;
            if (pressed) {
                return 1;
            }
            return pressed ? 1 : 0;
        }

        @Override
        public String toString() {
            return "BackCtaAction(isDeviceBackBtnPressed=" + this.isDeviceBackBtnPressed + ")";
        }

        public BackCtaAction() {
            this(true);
        }
    }

    public static final class CameraCtaAction extends VideoPreviewAction {

        public final ContentVideo contentVideo;

        /**
         * contentVideo is required, and equality and hash use only this field.
         */
        public CameraCtaAction(ContentVideo contentVideo) {
            super(0);
            Intrinsics.checkNotNullParameter(contentVideo, "contentVideo");
            this.contentVideo = contentVideo;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof CameraCtaAction) && Intrinsics.areEqual(this.contentVideo, ((CameraCtaAction) obj).contentVideo);
        }

        @Override
        public int hashCode() {
            return this.contentVideo.hashCode();
        }

        @Override
        public String toString() {
            return "CameraCtaAction(contentVideo=" + this.contentVideo + ")";
        }
    }

    public static final class FetchData extends VideoPreviewAction {
        public final int initialPage;
        public final int contentId;

        public final String currentTabName;

        public final List<ContentVideo> currentList;

        public final Integer lastOffset;
        public final boolean tabChange;

        /**
         * defaults is a bit mask, and each set bit replaces the passed value: 2 sets lastOffset to
         * 0, 4 sets currentList to an empty list, 8 sets contentId to 0, 0x10 sets tabChange to
         * false, and 0x20 sets currentTabName to an empty string. initialPage has no bit and is
         * always taken as given. Example: defaults 6 keeps initialPage, contentId, tabChange and
         * currentTabName, and sets lastOffset to 0 and currentList to an empty list.
         */
        public FetchData(int initialPage, Integer lastOffset, List currentList, int contentId, boolean tabChange, String currentTabName, int defaults) {
            super(0);
            if ((defaults & 2) != 0) {
                lastOffset = 0;
            }
            if ((defaults & 4) != 0) {
                currentList = EmptyList.INSTANCE;
            }
            if ((defaults & 8) != 0) {
                contentId = 0;
            }
            if ((defaults & 0x10) != 0) {
                tabChange = false;
            }
            if ((defaults & 0x20) != 0) {
                currentTabName = "";
            }
            // These null checks run after the defaults are applied, so a null list or tab name is
            // accepted only when its bit is set.
            Intrinsics.checkNotNullParameter(currentList, "currentList");
            Intrinsics.checkNotNullParameter(currentTabName, "currentTabName");
            this.initialPage = initialPage;
            this.lastOffset = lastOffset;
            this.currentList = currentList;
            this.contentId = contentId;
            this.tabChange = tabChange;
            this.currentTabName = currentTabName;
        }

        public FetchData() {
            super(0);
            // Always fails; instances are made with the full constructor.
            throw null;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FetchData)) {
                return false;
            }
            FetchData fetchData = (FetchData) obj;
            return this.initialPage == fetchData.initialPage && Intrinsics.areEqual(this.lastOffset, fetchData.lastOffset) && Intrinsics.areEqual(this.currentList, fetchData.currentList) && this.contentId == fetchData.contentId && this.tabChange == fetchData.tabChange && Intrinsics.areEqual(this.currentTabName, fetchData.currentTabName);
        }

        @Override
        public int hashCode() {
            // The hash folds initialPage, lastOffset (0 when null), currentList, contentId,
            // tabChange (as 1 or 0) and currentTabName, multiplying by 31 between steps. equals
            // compares the same six fields.
            int pageHash = this.initialPage * 31;
            Integer offset = this.lastOffset;
            int result = (((((pageHash + (offset == null ? 0 : offset.hashCode())) * 31) + this.currentList.hashCode()) * 31) + this.contentId) * 31;
            boolean changed = this.tabChange;
            int tabHash = changed ? 1 : 0;
            if (tabHash != 0) {
                tabHash = 1;
            }
            return ((result + tabHash) * 31) + this.currentTabName.hashCode();
        }

        @Override
        public String toString() {
            return "FetchData(initialPage=" + this.initialPage + ", lastOffset=" + this.lastOffset + ", currentList=" + this.currentList + ", contentId=" + this.contentId + ", tabChange=" + this.tabChange + ", currentTabName=" + this.currentTabName + ")";
        }
    }

    public static final class NoOpAction extends VideoPreviewAction {

        /**
         * Single shared instance. With no equals override, comparisons are by identity.
         */
        public static final NoOpAction instance = new NoOpAction();

        private NoOpAction() {
            super(0);
        }
    }

    public static final class SwipeUpAction extends VideoPreviewAction {

        public final String postId;

        public SwipeUpAction(String postId) {
            super(0);
            // postId is required, and equality and hash use only this field.
            Intrinsics.checkNotNullParameter(postId, "postId");
            this.postId = postId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SwipeUpAction) && Intrinsics.areEqual(this.postId, ((SwipeUpAction) obj).postId);
        }

        @Override
        public int hashCode() {
            return this.postId.hashCode();
        }

        @Override
        public String toString() {
            return "SwipeUpAction(postId=" + this.postId + ")";
        }
    }

    public static final class VideoContainerData extends VideoPreviewAction {

        /**
         * data may be null. The hash counts null as 0, so VideoContainerData(null, 3) hashes to 3.
         */
        public final String data;
        public final int initialPage;

        public VideoContainerData(String data, int initialPage) {
            super(0);
            this.data = data;
            this.initialPage = initialPage;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VideoContainerData)) {
                return false;
            }
            VideoContainerData videoContainerData = (VideoContainerData) obj;
            return Intrinsics.areEqual(this.data, videoContainerData.data) && this.initialPage == videoContainerData.initialPage;
        }

        @Override
        public int hashCode() {
            String data = this.data;
            return ((data == null ? 0 : data.hashCode()) * 31) + this.initialPage;
        }

        @Override
        public String toString() {
            return "VideoContainerData(data=" + this.data + ", initialPage=" + this.initialPage + ")";
        }
    }

    private VideoPreviewAction() {
    }

    /**
     * The int argument is ignored; it only gives subclasses an accessible route to the private
     * constructor.
     */
    public VideoPreviewAction(int ignored) {
        this();
    }
}
