/*
 * Records creator tools clicks for analytics. trackCreatorToolsClick hands a new Coroutine,
 * together with the dispatcher from schedulerProvider, to a helper call and returns at once. When
 * the coroutine runs, it takes the event storage from analyticsEventsUtil and tracks a
 * CreatortoolsL2ClickedEvent carrying the page name. All three constructor dependencies are
 * injected and checked for null up front.
 */
package in.calvirio.sharechat.home.profilemoj.settings;

import androidx.lifecycle.ViewModel;

import app.event2.CreatortoolsL2ClickedEvent;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.analytics2.AnalyticsEventsUtil;
import app.livestream4.LiveStreamManager;
import app.concurrency.ConcurrencyProviders;
import analytics2.EventStorage;

public final class CreatorToolsViewModel extends ViewModel {

    public final AnalyticsEventsUtil analyticsEventsUtil;
    public final ConcurrencyProviders schedulerProvider;
    public final LiveStreamManager liveStreamInteractor;

    static {
        new Companion();
    }

    @Inject
    public CreatorToolsViewModel(AnalyticsEventsUtil analyticsEventsUtil, ConcurrencyProviders schedulerProvider, LiveStreamManager liveStreamInteractor) {
        Intrinsics.checkNotNullParameter(analyticsEventsUtil, "analyticsEventsUtil");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(liveStreamInteractor, "liveStreamInteractor");
        this.analyticsEventsUtil = analyticsEventsUtil;
        this.schedulerProvider = schedulerProvider;
        this.liveStreamInteractor = liveStreamInteractor;
    }

    /**
     * Returns before the event is stored, so callers get no signal of success; a null pageName
     * fails only later, inside the coroutine's parameter check.
     */
    public final void trackCreatorToolsClick(String pageName) {
        yx0.h_2.i(l0.b_2.l(this), this.schedulerProvider.dispatcher(), null, new Coroutine(pageName, null), 2);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Two-argument suspend lambda that captures pageName; its body contains no suspension point,
     * so once started it runs straight through and returns Unit.
     */
    @DebugMetadata(c = "in.calvirio.sharechat.home.profilemoj.settings.CreatorToolsViewModel$trackCreatorToolsClick$1", f = "CreatorToolsViewModel.kt", l = {}, m = "invokeSuspend")
    private final class Coroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        private final String pageName;

        public Coroutine(String pageName, Continuation<? super Coroutine> continuation) {
            super(2, (Continuation) continuation);
            this.pageName = pageName;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // Each start gets a fresh instance with the same pageName, so every run has its own
            // continuation.
            return (Continuation<Unit>) (Continuation) new Coroutine(pageName, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // The scope argument is cast but not otherwise used; invokeSuspend is called with Unit
            // and its result returned.
            return ((Coroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            sq.e_2.Z(obj);
            AnalyticsEventsUtil analyticsEventsUtil = CreatorToolsViewModel.this.analyticsEventsUtil;
            String pageName = this.pageName;
            analyticsEventsUtil.getClass();
            Intrinsics.checkNotNullParameter(pageName, "pageName");
            // Storage is fetched from the util on every run, and a null storage throws before
            // trackEvent is reached.
            EventStorage eventStorage = analyticsEventsUtil.getEventStorage();
            Intrinsics.checkNotNullExpressionValue(eventStorage, "eventStorage");
            EventStorage.trackEvent(eventStorage, new CreatortoolsL2ClickedEvent(pageName));
            return Unit.INSTANCE;
        }
    }
}
