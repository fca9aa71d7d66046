package in.calvirio.sharechat.common.base;

import android.os.Bundle;

import fv0.r_2;

import app.api.model.FloatingWidgetEntity;

import moj.core.base.ToastHost;

public interface MvpView extends ToastHost {

    void onSourceSet(String source);

    void setProgressVisible(boolean visible);

    void hideProgress();

    void onProfileActionEvent(Bundle options, String buttonName, String component, String via, String userId, boolean isReshare);

    void showPostDetails(FloatingWidgetEntity body);

    final class MvpViewUtils {

        /**
         * The body only passes both arguments to r_2.i and records nothing.
         */
        public static void onProfileAction(final String handleName, final String source) {
            r_2.i(handleName, "handleName");
            r_2.i(source, "source");
        }

        /**
         * All three arguments go through r_2.i before being forwarded to
         * ToastHostUtils.trackEngagement.
         */
        public static void trackEngagement(String engagementAction, String source, String referrerStr) {
            r_2.i(engagementAction, "engagementAction");
            r_2.i(source, "source");
            r_2.i(referrerStr, "referrerStr");
            ToastHostUtils.trackEngagement(engagementAction, source, referrerStr);
        }
    }
}
