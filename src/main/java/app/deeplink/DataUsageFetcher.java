/*
 * Coroutine body that reports the app's total network traffic. It looks up the application's uid
 * through its package manager, then returns received plus transmitted bytes from TrafficStats for
 * that uid as a Long. It never suspends, and invoke builds a fresh instance per call through
 * create.
 */
package app.deeplink;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;

@yu0.e_2(c = "in.calvirio.sharechat.common.utils.AppLaunchUtil$getTotalDataConsumption$2", f = "AppLaunchUtil.kt", l = {}, m = "invokeSuspend")
public final class DataUsageFetcher extends yu0.i_2 implements ev0.p_2<Object, Object, Object> {
    public final AppLaunchUtil appLaunchUtil;

    public DataUsageFetcher(AppLaunchUtil appLaunchUtil, wu0.d_2<? super DataUsageFetcher> continuation) {
        super(2, (wu0.d_2) continuation);
        this.appLaunchUtil = appLaunchUtil;
    }

    @Override
    public final wu0.d_2<kotlin.Unit> create(Object obj, wu0.d_2<?> continuation) {
        return (wu0.d_2<kotlin.Unit>) (wu0.d_2) new DataUsageFetcher(this.appLaunchUtil, (wu0.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DataUsageFetcher) (Object) create((yx0.i0_2) obj, (wu0.d_2) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            xu0.a_2 coroutineSuspended = xu0.a_2.COROUTINE_SUSPENDED;
            sq.e_2.Z(obj);
            PackageManager packageManager = this.appLaunchUtil.application.getPackageManager();
            PackageInfo packageInfo;
            ApplicationInfo applicationInfo;
            int uid;
            // A null package manager, package info or application info falls back to uid -1.
            if (packageManager != null
                    && (packageInfo = packageManager.getPackageInfo(this.appLaunchUtil.application.getPackageName(), 128)) != null
                    && (applicationInfo = packageInfo.applicationInfo) != null) {
                uid = applicationInfo.uid;
            } else {
                uid = -1;
            }
            long rxBytes = TrafficStats.getUidRxBytes(uid);
            // e.g. 1500 bytes received and 500 sent give 2000L.
            return new Long(TrafficStats.getUidTxBytes(uid) + rxBytes);
        } catch (Throwable thrown) {
            // A NameNotFoundException from getPackageInfo is thrown on unchecked, so a missing
            // package does not reach the uid -1 fallback.
            throw rethrow(thrown);
        }
    }

    // getPackageInfo declares a checked exception; it is passed on unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
