/*
 * Screen states for the video preview. Idle is one shared instance. PreviewData carries the player
 * container along with the page, content id and tab-loading flag to show. PreviewData is a value
 * type whose equality and hash cover all four fields.
 */
package video.preview;

import kotlin.jvm.internal.Intrinsics;

import moj.core.model.PlayerContainer;

public abstract class VideoPreviewState {

    public static final class Idle extends VideoPreviewState {

        public static final Idle instance = new Idle();

        private Idle() {
            super(0);
        }
    }

    public static final class PreviewData extends VideoPreviewState {
        public final int contentId;

        public final PlayerContainer container;
        public final int initialPage;
        public final boolean isTabChangeLoading;

        /**
         * defaults is a bit mask, and each set bit replaces the passed value: 2 sets initialPage
         * to 0, 4 sets contentId to 0, and 8 sets isTabChangeLoading to false. container has no
         * bit and must be non-null. Example: defaults 12 keeps the given page and sets the id to 0
         * and the flag to false.
         */
        public PreviewData(PlayerContainer container, int initialPage, int contentId, boolean isTabChangeLoading, int defaults) {
            super(0);
            Intrinsics.checkNotNullParameter(container, "container");
            int page = (defaults & 2) != 0 ? 0 : initialPage;
            int content = (defaults & 4) != 0 ? 0 : contentId;
            boolean loading = (defaults & 8) != 0 ? false : isTabChangeLoading;
            this.container = container;
            this.initialPage = page;
            this.contentId = content;
            this.isTabChangeLoading = loading;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PreviewData)) {
                return false;
            }
            PreviewData previewData = (PreviewData) obj;
            return Intrinsics.areEqual(this.container, previewData.container) && this.initialPage == previewData.initialPage && this.contentId == previewData.contentId && this.isTabChangeLoading == previewData.isTabChangeLoading;
        }

        @Override
        public int hashCode() {
            // Example: with page 2, content 5 and loading true, the hash is ((c*31+2)*31+5)*31+1,
            // where c is the container's hash.
            int result = ((((this.container.hashCode() * 31) + this.initialPage) * 31) + this.contentId) * 31;
            boolean loading = this.isTabChangeLoading;
            int loadingHash = loading ? 1 : 0;
            if (loadingHash != 0) {
                loadingHash = 1;
            }
            return result + loadingHash;
        }

        @Override
        public String toString() {
            return "PreviewData(container=" + this.container + ", initialPage=" + this.initialPage + ", contentId=" + this.contentId + ", isTabChangeLoading=" + this.isTabChangeLoading + ")";
        }
    }

    private VideoPreviewState() {
    }

    /**
     * The int argument is ignored; it only gives subclasses an accessible route to the private
     * constructor.
     */
    public VideoPreviewState(int ignored) {
        this();
    }
}
