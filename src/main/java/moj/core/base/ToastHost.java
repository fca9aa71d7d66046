/*
 * Lets a screen show toasts by supplying only getContext2. The default methods route through
 * getViewContext to the static helpers in ToastHostUtils, which do nothing when that context is
 * null. Resource ids and ErrorMessage values are first turned into strings with that context and
 * then go through showMessage, so every toast is short. The same holder forwards engagement events
 * to a static tracker, which must be set before any event is recorded.
 */
package moj.core.base;

import android.content.Context;
import android.widget.Toast;

import app.util2.ErrorMessage;

/** A screen that can show short messages to the user. */
public interface ToastHost {

    Context getContext2();

    default Context getViewContext() {
        return getContext2();
    }

    default void showMessage(String message) {
        ToastHostUtils.showMessage(this, message);
    }

    default void showMessageRes(int resId) {
        ToastHostUtils.showMessageRes(this, resId);
    }

    default void showStringOrRes(ErrorMessage errorMessage) {
        ToastHostUtils.showStringOrRes(this, errorMessage);
    }

    /** The bodies that implementers hand on to. */
    final class ToastHostUtils {
        private ToastHostUtils() {
        }

        /** Shows the message as a short toast; nothing while the host has no context. */
        public static void showMessage(ToastHost host, String message) {
            Context context = host.getViewContext();
            if (context != null) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }

        public static void showMessageRes(ToastHost host, int resId) {
            Context context = host.getViewContext();
            if (context != null) {
                showMessage(host, context.getString(resId));
            }
        }

        public static void showStringOrRes(ToastHost host, ErrorMessage errorMessage) {
            Context context = host.getViewContext();
            if (context != null && errorMessage != null) {
                showMessage(host, errorMessage.getMessage(context));
            }
        }

        /** The app's tracker, which engagement goes to; the app's one sets itself here when it is made. */
        public static volatile app.analytics2.AnalyticsEventsUtil analytics;

        /** Hands the engagement to the app's tracker, and so to the event storage. */
        public static void trackEngagement(String engagementAction, String source, String referrerStr) {
            // A null action fails at once with Kotlin's null-parameter exception, even when no
            // tracker is set.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(engagementAction, "engagementAction");
            // The volatile field is read once into a local, so the null check and the call below
            // use the same tracker even if the field changes in between.
            app.analytics2.AnalyticsEventsUtil tracker = analytics;
            // Without a tracker the event is dropped, not queued.
            if (tracker != null) {
                java.util.Map<String, Object> params = new java.util.HashMap<>();
                params.put("action", engagementAction);
                params.put("source", source);
                params.put("referrer", referrerStr);
                tracker.track("engagement", params);
            }
        }
    }
}
