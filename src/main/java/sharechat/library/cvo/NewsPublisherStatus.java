/*
 * Source-retained annotation whose three string constants are the allowed status values. The
 * nested Companion repeats each constant so it can be read as Companion.VERIFIED, and its single
 * instance is exposed as COMPANION.
 */
package sharechat.library.cvo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The verification status of news publisher.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface NewsPublisherStatus {
    String VERIFIED = "VERIFIED";
    String UNVERIFIED = "UNVERIFIED";
    String FALSE = "FALSE";

    Companion COMPANION = Companion.$$INSTANCE;

    final class Companion {
        private Companion() {
        }

        public static final Companion $$INSTANCE = new Companion();

        public static final String VERIFIED = NewsPublisherStatus.VERIFIED;
        public static final String UNVERIFIED = NewsPublisherStatus.UNVERIFIED;
        public static final String FALSE = NewsPublisherStatus.FALSE;
    }
}
