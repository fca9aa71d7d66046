/*
 * Models the outcome of a file download as one of three event kinds: a single Invalid instance,
 * Complete with a url, and Error with a url and a message. Each kind tags itself with a
 * DownloadEventType through the shared constructor.
 */
package in.calvirio.video.ads.topviewad.entryvideoad;

import adevents.DownloadEventType;

import kotlin.jvm.internal.Intrinsics;

public abstract class DownloadEvent {

		/**
		 * Set once by each subclass constructor.
		 */
		public final DownloadEventType type;

		/**
		 * The private constructor leaves INSTANCE as the only Invalid, and equality is by
		 * identity.
		 */
		public static final class Invalid extends DownloadEvent {

				public static final Invalid INSTANCE = new Invalid();

				private Invalid() {
						super(DownloadEventType.INVALID);
				}
		}

		public static final class Complete extends DownloadEvent {

				public final String url;

				public Complete(String url) {
						super(DownloadEventType.FILE_DOWNLOAD_COMPLETE);
						this.url = url;
				}

				@Override
				public final String toString() {
						return "FileDownloadComplete(url=" + this.url + ')';
				}

				/**
				 * Equal when the other object is a Complete with an equal url; areEqual also
				 * treats two null urls as equal.
				 */
				@Override
				public final boolean equals(Object obj) {
						if (this == obj) {
								return true;
						}
						if (!(obj instanceof Complete)) {
								return false;
						}

						Complete complete = (Complete) obj;
						if (!Intrinsics.areEqual(this.url, complete.url)) {
								return false;
						}
						return true;
				}

				@Override
				public final int hashCode() {
						// Calls url.hashCode directly, so it assumes a non-null url.
						return this.url.hashCode();
				}
		}

		public static final class Error extends DownloadEvent {

				public final String url;

				public final String errorMsg;

				public Error(String url, String errorMsg) {
						super(DownloadEventType.FILE_DOWNLOAD_ERROR);
						this.url = url;
						this.errorMsg = errorMsg;
				}

				@Override
				public final String toString() {
						return "FileDownloadError(url=" + this.url + ", errorMsg=" + this.errorMsg + ')';
				}

				@Override
				public final boolean equals(Object obj) {
						if (this == obj) {
								return true;
						}
						if (!(obj instanceof Error)) {
								return false;
						}

						Error error = (Error) obj;
						if (!Intrinsics.areEqual(this.url, error.url)) {
								return false;
						}
						if (!Intrinsics.areEqual(this.errorMsg, error.errorMsg)) {
								return false;
						}
						return true;
				}

				@Override
				public final int hashCode() {
						// For a url hash of 2 and a message hash of 5, this gives 2*31 + 5 = 67.
						int result = this.url.hashCode() * 31;
						return this.errorMsg.hashCode() + result;
				}
		}


		public DownloadEvent(DownloadEventType type) {
				this.type = type;
		}
}
