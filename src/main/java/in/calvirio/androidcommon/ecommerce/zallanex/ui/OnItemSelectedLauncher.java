/*
 * Callback taking QcCameraParams that starts a NavigateToCameraCoroutine with the activity and
 * those params. The coroutine runs in the activity's lifecycle scope on the main dispatcher, so it
 * is cancelled when that lifecycle is destroyed. invoke returns at once without waiting for the
 * coroutine to finish.
 */
package in.calvirio.androidcommon.ecommerce.zallanex.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;

import app.zallanex.nav.NavigateToCameraCoroutine;

import app.qccamera.QcCameraParams;

public final class OnItemSelectedLauncher extends Lambda<Unit> implements Function1<QcCameraParams, Unit> {
    public final ZallaNexActivity $activity;

    public OnItemSelectedLauncher(ZallaNexActivity $receiver) {
        super(1);
        this.$activity = $receiver;
    }

    @Override
    public final Unit invoke(QcCameraParams it) {
        Intrinsics.checkNotNullParameter(it, "it");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.$activity), Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new NavigateToCameraCoroutine(null, this.$activity, it));
        return Unit.INSTANCE;
    }
}
