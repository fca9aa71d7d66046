/*
 * Set of states for a log upload: idle, in progress with a fraction, failed with a reason, or
 * finished. Finished is split into empty, succeeded, and partly succeeded, with lists of file
 * names. The root and FinishedState route construction through a private no-arg constructor,
 * reached from an int constructor whose argument is ignored. The two singletons, IdleState and
 * EmptyState, override no equals and so compare by identity. The remaining states compare by
 * value.
 */
package app.livestream8;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class LogsUploadProgress {
    private LogsUploadProgress() {
    }

    /**
     * The argument is ignored. This constructor only forwards to the private one, so subclasses
     * can call super(0).
     */
    public LogsUploadProgress(int i) {
        this();
    }

    /**
     * Groups the three finished outcomes apart from FailedState, so one instanceof FinishedState
     * test covers empty, succeeded and partly succeeded results.
     */
    public static abstract class FinishedState extends LogsUploadProgress {
        private FinishedState() {
            super(0);
        }

        public FinishedState(int i) {
            this();
        }

        public static final class EmptyState extends FinishedState {

            /**
             * Single shared instance. Its constructor is private and it defines no equals, so
             * identity comparison against INSTANCE is how it is recognised.
             */
            public static final EmptyState INSTANCE = new EmptyState();

            private EmptyState() {
                super(0);
            }
        }

        public static final class PartiallySucceededState extends FinishedState {

            public final List<String> deletedFiles;

            public final List<String> failedFiles;

            public final List<String> succeededFiles;

            /**
             * All three lists must be non-null. They are stored as given, so later changes by the
             * caller show up in equality and hash.
             */
            public PartiallySucceededState(List<String> succeededFiles, List<String> failedFiles, List<String> deletedFiles) {
                super(0);
                Intrinsics.checkNotNullParameter(succeededFiles, "succeededFiles");
                Intrinsics.checkNotNullParameter(failedFiles, "failedFiles");
                Intrinsics.checkNotNullParameter(deletedFiles, "deletedFiles");
                this.succeededFiles = succeededFiles;
                this.failedFiles = failedFiles;
                this.deletedFiles = deletedFiles;
            }

            /**
             * Folds succeeded, then failed, then deleted with multiplier 31. Order matters, so
             * swapping the contents of two lists usually changes the hash.
             */
            public final int hashCode() {
                return this.deletedFiles.hashCode() + (this.succeededFiles.hashCode() * 31 + this.failedFiles.hashCode()) * 31;
            }

            public final String toString() {
                return new StringBuilder("PartiallySucceeded(succeededFiles=").append(this.succeededFiles).append(", failedFiles=").append(this.failedFiles).append(", deletedFiles=").append(this.deletedFiles).append(")").toString();
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof PartiallySucceededState)) {
                    return false;
                }
                PartiallySucceededState partiallySucceededState = (PartiallySucceededState) obj;
                return Intrinsics.areEqual(this.succeededFiles, partiallySucceededState.succeededFiles) && Intrinsics.areEqual(this.failedFiles, partiallySucceededState.failedFiles) && Intrinsics.areEqual(this.deletedFiles, partiallySucceededState.deletedFiles);
            }
        }

        public static final class SucceededState extends FinishedState {

            public final List<String> deletedFiles;

            /**
             * The deleted-file list is required and stored as given. Equality and hash come from
             * that list alone.
             */
            public SucceededState(List<String> deletedFiles) {
                super(0);
                Intrinsics.checkNotNullParameter(deletedFiles, "deletedFiles");
                this.deletedFiles = deletedFiles;
            }

            public final int hashCode() {
                return this.deletedFiles.hashCode();
            }

            public final String toString() {
                return new StringBuilder("Succeeded(deletedFiles=").append(this.deletedFiles).append(")").toString();
            }

            public final boolean equals(Object obj) {
                if (this != obj) {
                    return obj instanceof SucceededState ? Intrinsics.areEqual(this.deletedFiles, ((SucceededState) obj).deletedFiles) : false;
                }
                return true;
            }
        }
    }

    public static final class FailedState extends LogsUploadProgress {

        public final String failureReason;

        /**
         * The reason is not null-checked. equals tolerates null, but hashCode calls
         * failureReason.hashCode(), so hashing needs a non-null reason.
         */
        public FailedState(String failureReason) {
            super(0);
            this.failureReason = failureReason;
        }

        public final int hashCode() {
            return this.failureReason.hashCode();
        }

        public final String toString() {
            return new StringBuilder("Failed(failureReason=").append(this.failureReason).append(")").toString();
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof FailedState) && Intrinsics.areEqual(this.failureReason, ((FailedState) obj).failureReason);
        }
    }

    public static final class IdleState extends LogsUploadProgress {

        public static final IdleState INSTANCE = new IdleState();

        private IdleState() {
            super(0);
        }
    }

    public static final class InProgressState extends LogsUploadProgress {
        public final float progress;

        /**
         * No range check is applied, so any float, including NaN or values outside 0 to 1, is
         * stored.
         */
        public InProgressState(float progress) {
            super(0);
            this.progress = progress;
        }

        /**
         * floatToIntBits pairs with the Float.compare test in equals. NaN equals NaN and hashes
         * alike, while 0.0f and -0.0f are unequal and hash differently.
         */
        public final int hashCode() {
            return Float.floatToIntBits(this.progress);
        }

        public final String toString() {
            return new StringBuilder("InProgress(progress=").append(this.progress).append(")").toString();
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof InProgressState)) {
                return false;
            }
            return Float.compare(this.progress, ((InProgressState) obj).progress) == 0;
        }
    }
}
