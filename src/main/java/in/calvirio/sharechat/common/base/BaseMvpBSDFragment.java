/*
 * Base for MVP fragments that receives Gson and a dagger Lazy of AnalyticsEventsUtil through field
 * injection, and wraps the Lazy in a kotlin Lazy so the util is fetched only on first use.
 * onRequestPermissionsResult forwards to the superclass and then reports a grant if any result is
 * granted. The remaining MvpView callbacks either do nothing or forward to MvpViewUtils.
 */
package in.calvirio.sharechat.common.base;

import android.content.Context;
import android.os.Bundle;

import app.analytics2.AnalyticsEventsUtil;

import com.google.gson.Gson;

import dagger.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import javax.inject.Inject;

import kotlin.LazyKt;

public abstract class BaseMvpBSDFragment<V extends MvpView>
        extends moj.core.base.BaseMvpBSDFragment<V>
        implements MvpView {

    public static final class ConstructorMarker {
        private ConstructorMarker() {}

        public ConstructorMarker(int i) {
            this();
        }
    }

    static {
        new BaseMvpBSDFragment.ConstructorMarker(0);
    }

    @Inject
    public Gson gson;

    @Inject
    public Lazy<AnalyticsEventsUtil> analyticsEventsUtilLazy;

    /**
     * The first getValue reads analyticsEventsUtilLazy, so reading this before injection throws
     * UninitializedPropertyAccessException.
     */
    public final kotlin.Lazy analyticsEventsUtil;

    @Override
    public final void onSourceSet(String service) {
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 0 is PackageManager.PERMISSION_GRANTED. For example, results {-1, 0} still trigger one
        // trackPermissionGrants call.
        if (kotlin.collections.ArraysKt.contains(grantResults, 0)) {
            ((AnalyticsEventsUtil) analyticsEventsUtil.getValue()).trackPermissionGrants();
        }
    }

    public BaseMvpBSDFragment() {
        this.analyticsEventsUtil = LazyKt.lazy(new AnalyticsEventsUtilProvider());
    }

    @Override
    public final Context getContext2() {
        return getContext();
    }

    @Override
    public final void onProfileActionEvent(Bundle bundle, String action, String buttonName, String source, String referrer, boolean z) {
        // Only the third and fifth arguments are passed on, and a null in either throws inside
        // MvpViewUtils.onProfileAction.
        MvpViewUtils.onProfileAction(buttonName, referrer);
    }

    private final class AnalyticsEventsUtilProvider extends Lambda implements ev0.a_2 {
        AnalyticsEventsUtilProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Lazy<AnalyticsEventsUtil> lazy = analyticsEventsUtilLazy;
            if (lazy == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_analyticsEventsUtilLazy");
                throw null;
            }
            return (AnalyticsEventsUtil) lazy.get();
        }
    }
}
