/*
 * Closed set of camera events with two variants. Idle is a single shared instance; OpenCamera
 * carries the player container, video and audio used when opening the camera. OpenCamera is a
 * value type whose equality and hash cover all three fields.
 */
package video.preview;

import app.model.ContentVideo;

import kotlin.jvm.internal.Intrinsics;

import moj.core.model.PlayerContainer;

import sharechat.library.cvo.AudioEntity;

public abstract class CameraEvent {

    public static final class Idle extends CameraEvent {

        public static final Idle instance = new Idle();

        /**
         * Private so that instance is the only Idle. With no equals override, comparisons are by
         * identity.
         */
        private Idle() {
            super(0);
        }
    }

    public static final class OpenCamera extends CameraEvent {

        public final AudioEntity audioEntity;

        public final PlayerContainer container;

        public final ContentVideo contentVideo;

        /**
         * contentVideo must be non-null; container and audioEntity may be null.
         */
        public OpenCamera(PlayerContainer playerContainer, ContentVideo contentVideo, AudioEntity audioEntity) {
            super(0);
            Intrinsics.checkNotNullParameter(contentVideo, "contentVideo");
            this.container = playerContainer;
            this.contentVideo = contentVideo;
            this.audioEntity = audioEntity;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OpenCamera)) {
                return false;
            }
            OpenCamera openCamera = (OpenCamera) obj;
            return Intrinsics.areEqual(this.container, openCamera.container) && Intrinsics.areEqual(this.contentVideo, openCamera.contentVideo) && Intrinsics.areEqual(this.audioEntity, openCamera.audioEntity);
        }

        @Override
        public int hashCode() {
            PlayerContainer playerContainer = this.container;
            // Null fields count as 0. With no container and no audio, the hash is
            // contentVideo.hashCode() * 31.
            int result = (this.contentVideo.hashCode() + ((playerContainer == null ? 0 : playerContainer.hashCode()) * 31)) * 31;
            AudioEntity audioEntity = this.audioEntity;
            return result + (audioEntity != null ? audioEntity.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "OpenCamera(container=" + this.container + ", contentVideo=" + this.contentVideo + ", audioEntity=" + this.audioEntity + ")";
        }
    }

    private CameraEvent() {
    }

    /**
     * The int argument is ignored; it only gives subclasses an accessible route to the private
     * constructor.
     */
    public CameraEvent(int ignored) {
        this();
    }
}
