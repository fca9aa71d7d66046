/*
 * Callback taking a post id and a long value. It asks the activity's appNavigationManager to show
 * a date picker, using the activity's support fragment manager, the id and the value.
 */
package in.calvirio.androidcommon.ecommerce.zallanex.ui;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import zallanex.api.ZallaNexLauncher;

public final class OpenPostLambda extends Lambda<Unit> implements Function2<String, Long, Unit> {
    public final ZallaNexActivity $activity;

    public OpenPostLambda(ZallaNexActivity $receiver) {
        super(2);
        this.$activity = $receiver;
    }

    @Override
    public final Unit invoke(String htcPostId, Long it) {
        // The Long is unboxed before htcPostId is checked, so a null Long fails with a
        // NullPointerException first.
        long longValue = it.longValue();
        Intrinsics.checkNotNullParameter(htcPostId, "htcPostId");
        ZallaNexLauncher appNavigationManager = this.$activity.appNavigationManager;
        // appNavigationManager must already be set on the activity; otherwise an
        // UninitializedPropertyAccessException is thrown.
        if (appNavigationManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appNavigationManager");
            throw null;
        }
        FragmentManager supportFragmentManager = this.$activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        appNavigationManager.showDatePicker(supportFragmentManager, htcPostId, longValue);
        return Unit.INSTANCE;
    }
}
