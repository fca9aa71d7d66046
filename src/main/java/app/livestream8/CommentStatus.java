/*
 * Names the stages a comment can be in and turns a stage string into one of them; any unrecognised
 * string becomes UNKNOWN.
 */
package app.livestream8;

import kotlin.jvm.internal.Intrinsics;

public enum CommentStatus {
    RECEIVED,
    DOWNLOADED,
    QUEUED,
    PROCESSED,
    DISPLAYED,
    UNKNOWN;

    public static final Companion Companion = new Companion(0);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Matches whole strings case-sensitively, so "queued" or " QUEUED" give UNKNOWN. A null
         * argument fails in the null check before the switch.
         */
        public static CommentStatus fromType(String str) {
            Intrinsics.checkNotNullParameter(str, "type");
            switch (str) {
                case "QUEUED": return CommentStatus.QUEUED;
                case "DOWNLOADED": return CommentStatus.DOWNLOADED;
                case "DISPLAYED": return CommentStatus.DISPLAYED;
                case "RECEIVED": return CommentStatus.RECEIVED;
                case "PROCESSED": return CommentStatus.PROCESSED;
                default: break;
            }
            return CommentStatus.UNKNOWN;
        }

        /**
         * The int argument is ignored; this only delegates to the private constructor.
         */
        public Companion(int i) {
            this();
        }
    }
}
