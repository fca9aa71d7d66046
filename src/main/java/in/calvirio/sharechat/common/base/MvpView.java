/*
 * Contract for MVP views built on ToastHost, with source, progress, profile-action and post-detail
 * callbacks. MvpViewUtils holds static helpers that run Kotlin null checks on their String
 * arguments before doing anything else.
 */
package in.calvirio.sharechat.common.base;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import app.api.model.FloatingWidgetEntity;

import moj.core.base.ToastHost;

public interface MvpView extends ToastHost {

    void onSourceSet(String source);

    void setProgressVisible(boolean visible);

    void hideProgress();

    /**
     * Implementations may name these positions differently. BaseMvpBSDFragment passes on only the
     * third and fifth arguments.
     */
    void onProfileActionEvent(Bundle options, String buttonName, String component, String via, String userId, boolean isReshare);

    void showPostDetails(FloatingWidgetEntity body);

    final class MvpViewUtils {

        /**
         * The body only passes both arguments to Intrinsics.checkNotNullParameter and records nothing.
         */
        public static void onProfileAction(final String handleName, final String source) {
            Intrinsics.checkNotNullParameter(handleName, "handleName");
            Intrinsics.checkNotNullParameter(source, "source");
        }

        /**
         * All three arguments go through Intrinsics.checkNotNullParameter before being forwarded to
         * ToastHostUtils.trackEngagement.
         */
        public static void trackEngagement(String engagementAction, String source, String referrerStr) {
            // A null argument throws NullPointerException here, before any tracking happens.
            Intrinsics.checkNotNullParameter(engagementAction, "engagementAction");
            Intrinsics.checkNotNullParameter(source, "source");
            Intrinsics.checkNotNullParameter(referrerStr, "referrerStr");
            ToastHostUtils.trackEngagement(engagementAction, source, referrerStr);
        }
    }
}
