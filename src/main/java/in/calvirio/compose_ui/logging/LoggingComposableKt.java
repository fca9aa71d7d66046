/*
 * Wraps navigation destinations so that each screen reports how long it was shown.
 * ProvideTimeSpentReporter and ProvideScreenState place a reporter and a ReportingPolicy into
 * LocalTimeSpentReporter and LocalScreenState. addLoggingComposable and addLoggingBottomSheet
 * register destination lambdas that call TimeSpentReportingComposable, which reads those locals
 * for defaulted arguments. It keeps per-screen values in mutable holders shared by a start-time
 * loader, a lifecycle observer and a TimeSpentDisposableEffect that sends the report. Each
 * composable method builds dirty bits from changed and defaults, runs or skips its body, then
 * stores a lambda in scope.d that calls the method again.
 */
package in.calvirio.compose_ui.logging;

import android.os.Bundle;

import androidx.compose.ui.platform.u0_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.z_2;
import androidx.navigation.compose.m_2;

import ev0.l_2;
import ev0.p_2;

import fv0.j0_2;
import fv0.k0_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import compose.runtime.a1_2;
import compose.runtime.a4_2;
import compose.runtime.g0_2;
import compose.runtime.j_2;
import compose.runtime.k_2;
import compose.runtime.n0_2;
import compose.runtime.p2_2;
import compose.runtime.r2_2;
import compose.runtime.x0_2;
import compose.runtime.y0_2;

import java.util.List;

import app.mlkit.ChangedBits;

import kotlin.Unit;

import t5.q_2;

import yu0.i_2;

import app.video.helpers.o1_2;

public final class LoggingComposableKt {
    /**
     * The factory passed to n0_2.c is NullLocalProvider, whose invoke returns null, which is why
     * TimeSpentReportingComposable checks the reporter for null before each use.
     */
    public static final a4_2 LocalTimeSpentReporter = n0_2.c(NullLocalProvider.INSTANCE);
    /**
     * The factory here is DefaultScreenStateProvider, which returns
     * ReportingPolicy.ResumePausePolicy.INSTANCE.
     */
    public static final a4_2 LocalScreenState = n0_2.c(DefaultScreenStateProvider.INSTANCE);

    /**
     * Calls n0_2.a with the single binding from LocalTimeSpentReporter.b around content. In
     * changed, bits 1-3 (mask 14) describe the reporter and bits 4-6 (mask 112) describe content.
     */
    public static final void ProvideTimeSpentReporter(final TimeSpentReporter reportTimeSpent,
            final p_2<? super j_2, ? super Integer, Unit> content, j_2 composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(reportTimeSpent, "reportTimeSpent");
        Intrinsics.checkNotNullParameter(content, "content");
        k_2 composerImpl = composer.t(-1024894462);
        // When the caller left the reporter's field at zero, composerImpl.m chooses between 4 and
        // 2; otherwise the caller's bits are kept as they are. Content gets 32 or 16 by the same
        // rule.
        if ((changed & 14) == 0) {
            dirty = (composerImpl.m(reportTimeSpent) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.E(content) ? 32 : 16;
        }
        // The body is skipped only when dirty & 91 equals 18 and c() returns true. For example,
        // reporter bits 2 plus content bits 16 give 18, and 18 & 91 = 18, so the body is skipped
        // if c() is true.
        if ((dirty & 91) != 18 || !composerImpl.c()) {
            i1.g0_2.b composeKey = g0_2.a_7;
            final int contentDirty = dirty;
            final class ReporterContent extends Lambda implements p_2 {
                ReporterContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((j_2) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(j_2 composer2, int changed2) {
                    if ((changed2 & 11) != 2 || !composer2.c()) {
                        i1.g0_2.b composeKey2 = g0_2.a_7;
                        // (contentDirty >> 3) & 14 moves content's field down to bits 1-3, so 32
                        // becomes 4 and 16 becomes 2.
                        content.invoke(composer2, (contentDirty >> 3) & 14);
                        return;
                    }
                    composer2.i();
                }
            }
            n0_2.a(new p2_2[]{LocalTimeSpentReporter.b(reportTimeSpent)},
                    p1.b_2.b(composerImpl, 307408578, new ReporterContent()), composerImpl, 56);
        } else {
            composerImpl.i();
        }
        // When Z() returns non-null, the stored lambda calls this method again with the same
        // reporter and content, and with changed | 1 passed through ChangedBits.spreadBits.
        r2_2 scope = composerImpl.Z();
        if (scope != null) {
            final class ReporterRestart extends Lambda implements p_2 {
                ReporterRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((j_2) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(j_2 composer2, int changed2) {
                    LoggingComposableKt.ProvideTimeSpentReporter(reportTimeSpent, content, composer2, ChangedBits.spreadBits(changed | 1));
                }
            }
            scope.d = new ReporterRestart();
        }
    }

    /**
     * Follows the same pattern as ProvideTimeSpentReporter but binds LocalScreenState. It also
     * takes a defaults mask in which bit 1 stands for screenState and bit 2 for content.
     */
    public static final void ProvideScreenState(ReportingPolicy screenState,
            final p_2<? super j_2, ? super Integer, Unit> content, j_2 composer,
            final int changed, final int defaults) {
        int dirty;
        Intrinsics.checkNotNullParameter(content, "content");
        k_2 composerImpl = composer.t(-1231043330);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerImpl.m(screenState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.E(content) ? 32 : 16;
        }
        if ((dirty & 91) != 18 || !composerImpl.c()) {
            // The default is substituted only on the run path; the skip path keeps screenState as
            // passed. Because the stored lambda passes defaults unchanged, a defaulted screenState
            // is replaced again on the next run.
            if ((defaults & 1) != 0) {
                screenState = ReportingPolicy.ResumePausePolicy.INSTANCE;
            }
            i1.g0_2.b composeKey = g0_2.a_7;
            final int contentDirty = dirty;
            final class ScreenStateContent extends Lambda implements p_2 {
                ScreenStateContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((j_2) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(j_2 composer2, int changed2) {
                    if ((changed2 & 11) != 2 || !composer2.c()) {
                        i1.g0_2.b composeKey2 = g0_2.a_7;
                        content.invoke(composer2, (contentDirty >> 3) & 14);
                        return;
                    }
                    composer2.i();
                }
            }
            n0_2.a(new p2_2[]{LocalScreenState.b(screenState)},
                    p1.b_2.b(composerImpl, 284162494, new ScreenStateContent()), composerImpl, 56);
        } else {
            composerImpl.i();
        }
        r2_2 scope = composerImpl.Z();
        if (scope != null) {
            final ReportingPolicy restartState = screenState;
            final class ScreenStateRestart extends Lambda implements p_2 {
                ScreenStateRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((j_2) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(j_2 composer2, int changed2) {
                    LoggingComposableKt.ProvideScreenState(restartState, content, composer2, ChangedBits.spreadBits(changed | 1),
                            defaults);
                }
            }
            scope.d = new ScreenStateRestart();
        }
    }

    /**
     * Bit 2 of defaults replaces arguments and bit 4 replaces deepLinks with tu0.i0_2.a; bit 1 is
     * never read, so route is always passed through. For example, defaults 6 replaces both lists.
     */
    public static void addLoggingBottomSheet$default(q_2 navGraphBuilder, String route, List arguments,
            List deepLinks, p1.a_2 content, int defaults) {
        if ((defaults & 2) != 0) {
            arguments = tu0.i0_2.a;
        }
        if ((defaults & 4) != 0) {
            deepLinks = tu0.i0_2.a;
        }
        addLoggingBottomSheet(navGraphBuilder, route, arguments, deepLinks, content);
    }

    /**
     * Only the receiver and the two lists are null-checked here. Route and content go to zi.i_2.a
     * and BottomSheetDestinationLambda without a check.
     */
    public static final void addLoggingBottomSheet(q_2 navGraphBuilder, String route,
            List arguments, List deepLinks, p1.a_2 content) {
        Intrinsics.checkNotNullParameter(navGraphBuilder, "<this>");
        Intrinsics.checkNotNullParameter(arguments, "arguments");
        Intrinsics.checkNotNullParameter(deepLinks, "deepLinks");
        zi.i_2.a(navGraphBuilder, route, arguments, deepLinks, p1.b_2.c(1035664659, new BottomSheetDestinationLambda(content), true));
    }

    /**
     * Unlike the bottom sheet variant, this method takes no lists: tu0.i0_2.a is passed to m_2.a
     * for both arguments and deep links.
     */
    public static void addLoggingComposable(q_2 navGraphBuilder, String route, p1.a_2 content) {
        tu0.i0_2 emptyList = tu0.i0_2.a;
        Intrinsics.checkNotNullParameter(navGraphBuilder, "<this>");
        Intrinsics.checkNotNullParameter(emptyList, "arguments");
        Intrinsics.checkNotNullParameter(emptyList, "deepLinks");
        m_2.a(navGraphBuilder, route, emptyList, emptyList, p1.b_2.c(-854243930, new BackStackEntryDestinationLambda(content), true));
    }

    // Start/stop events count for start-stop policies, resume/pause events for resume-pause policies;
    // a disabled policy reports nothing.
    public static final boolean isReportableEvent(ReportingPolicy screenState, Lifecycle.Event event) {
        // Disabled is matched by equality and the four other policies by instanceof. For example,
        // StartStopInterval with ON_STOP gives true, ResumePausePolicy with ON_STOP gives false,
        // and any event other than these four gives false.
        return !Intrinsics.areEqual(screenState, ReportingPolicy.Disabled.INSTANCE) && (((event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_STOP) && (screenState instanceof ReportingPolicy.StartStopPolicy || (screenState instanceof ReportingPolicy.IntervalPolicy.StartStopInterval))) || ((event == Lifecycle.Event.ON_RESUME || event == Lifecycle.Event.ON_PAUSE) && (screenState instanceof ReportingPolicy.ResumePausePolicy || (screenState instanceof ReportingPolicy.IntervalPolicy.ResumePauseInterval))));
    }

    /**
     * Times one screen. It resolves defaulted arguments, keeps five per-screen values, hands
     * StartTimeLoader to a1_2.d, registers a lifecycle observer that TimeSpentDisposableEffect
     * later removes, and then composes content. The defaults bits are 1 for screenName, 2 for
     * policy, 4 for reporter, 8 for the lifecycle owner, 16 for the bundle and 32 for content.
     */
    public static final void TimeSpentReportingComposable(final String screenName,
            ReportingPolicy reportingPolicy, TimeSpentReporter timeSpentReporter,
            z_2 lifecycleOwner, Bundle bundle,
            final p_2<? super j_2, ? super Integer, Unit> content, j_2 composer,
            final int changed, final int defaults) {
        int dirty = changed;
        ReportingPolicy policy = reportingPolicy;
        TimeSpentReporter reporter = timeSpentReporter;
        z_2 owner;
        Bundle extras;
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(content, "content");
        k_2 composerImpl = composer.t(1620712051);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerImpl.m(screenName) ? 4 : 2) | changed;
        }
        if ((changed & 112) == 0) {
            // With bit 2 of defaults set, m is never called for policy and its field gets 16. The
            // reporter follows the same rule with 256 or 128.
            dirty |= (defaults & 2) == 0 && composerImpl.m(policy) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= (defaults & 4) == 0 && composerImpl.m(reporter) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= composerImpl.E(content) ? 131072 : 65536;
        }
        // The body runs unless the owner and bundle are both defaulted (defaults & 24 == 24),
        // dirty & 374491 equals 74898 and c() returns true. Passing an explicit owner or bundle
        // therefore always runs the body.
        if ((defaults & 24) != 24 || (374491 & dirty) != 74898 || !composerImpl.c()) {
            composerImpl.B0();
            // Locals are read only when bit 0 of changed is clear or f0() returns true; otherwise
            // the arguments are used as given. In both branches, the dirty fields of defaulted
            // parameters are cleared.
            if ((changed & 1) == 0 || composerImpl.f0()) {
                if ((defaults & 2) != 0) {
                    // -113 is ~112, which clears policy's field. Likewise -897 is ~896 for the
                    // reporter.
                    dirty &= -113;
                    policy = (ReportingPolicy) composerImpl.b(LocalScreenState);
                }
                if ((defaults & 4) != 0) {
                    dirty &= -897;
                    reporter = (TimeSpentReporter) composerImpl.b(LocalTimeSpentReporter);
                }
                if ((defaults & 8) != 0) {
                    // -7169 is ~7168, which clears bits 10-12, the owner's field.
                    owner = (z_2) composerImpl.b(u0_2.d_4);
                    dirty &= -7169;
                } else {
                    owner = lifecycleOwner;
                }
                if ((defaults & 16) != 0) {
                    extras = null;
                } else {
                    extras = bundle;
                }
            } else {
                composerImpl.i();
                if ((defaults & 2) != 0) {
                    dirty &= -113;
                }
                if ((defaults & 4) != 0) {
                    dirty &= -897;
                }
                owner = lifecycleOwner;
                extras = bundle;
                if ((defaults & 8) != 0) {
                    dirty &= -7169;
                }
            }
            composerImpl.X();
            i1.g0_2.b composeKey = g0_2.a_7;
            composerImpl.B(511388516);
            // Each of the five values uses the same sequence. When either m call on screenName or
            // owner returns true, or i0 returns j_2.a_2.b, the initial value (0L here) is stored
            // with N0. Otherwise the value from i0 is reused.
            boolean startTimeInvalid = composerImpl.m(screenName) | composerImpl.m(owner);
            Object startTimeValue = composerImpl.i0();
            if (startTimeInvalid || startTimeValue == j_2.a_2.b) {
                startTimeValue = 0L;
                composerImpl.N0(startTimeValue);
            }
            composerImpl.W(false);
            // The value is copied into a holder, and this same holder instance goes to
            // StartTimeLoader, the observer and TimeSpentDisposableEffect, so each sees what the
            // others write.
            j0_2 startTime = new j0_2();
            startTime.a = ((Number) startTimeValue).longValue();
            composerImpl.B(511388516);
            boolean reportEnabledInvalid = composerImpl.m(screenName) | composerImpl.m(owner);
            Object reportEnabledValue = composerImpl.i0();
            if (reportEnabledInvalid || reportEnabledValue == j_2.a_2.b) {
                // Starts false; TimeSpentDisposableEffect sends a report only when this holder is
                // true at dispose.
                reportEnabledValue = Boolean.FALSE;
                composerImpl.N0(reportEnabledValue);
            }
            composerImpl.W(false);
            fv0.g0_2 reportEnabled = new fv0.g0_2();
            reportEnabled.a = ((Boolean) reportEnabledValue).booleanValue();
            composerImpl.B(511388516);
            boolean argumentInvalid = composerImpl.m(screenName) | composerImpl.m(owner);
            Object argumentValue = composerImpl.i0();
            if (argumentInvalid || argumentValue == j_2.a_2.b) {
                argumentValue = "";
                composerImpl.N0(argumentValue);
            }
            composerImpl.W(false);
            k0_2<String> argument = new k0_2<>();
            argument.a = (String) argumentValue;
            composerImpl.B(511388516);
            boolean firstTimeInvalid = composerImpl.m(screenName) | composerImpl.m(owner);
            Object firstTimeValue = composerImpl.i0();
            if (firstTimeInvalid || firstTimeValue == j_2.a_2.b) {
                firstTimeValue = 0L;
                composerImpl.N0(firstTimeValue);
            }
            composerImpl.W(false);
            // firstTime and secondTime both start at 0 and are overwritten by StartTimeLoader.
            j0_2 firstTime = new j0_2();
            firstTime.a = ((Number) firstTimeValue).longValue();
            composerImpl.B(511388516);
            boolean secondTimeInvalid = composerImpl.m(screenName) | composerImpl.m(owner);
            Object secondTimeValue = composerImpl.i0();
            if (secondTimeInvalid || secondTimeValue == j_2.a_2.b) {
                secondTimeValue = 0L;
                composerImpl.N0(secondTimeValue);
            }
            composerImpl.W(false);
            j0_2 secondTime = new j0_2();
            secondTime.a = ((Number) secondTimeValue).longValue();
            final TimeSpentReporter effectReporter = reporter;
            // Reads the reporter's start time and records when the effect was launched.
            @yu0.e_2(c = "in.calvirio.compose_ui.logging.LoggingComposableKt$TimeSpentReportingComposable$1", f = "LoggingComposable.kt", l = {}, m = "invokeSuspend")
            final class StartTimeLoader extends i_2 implements p_2<Object, Object, Object> {
                StartTimeLoader(wu0.d_2 completion) {
                    super(2, completion);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    sq.e_2.Z(result);
                    // A null reporter, which LocalTimeSpentReporter can yield, leaves firstTime at
                    // 0.
                    firstTime.a = effectReporter != null ? effectReporter.getStartTime() : 0L;
                    secondTime.a = System.currentTimeMillis();
                    return Unit.INSTANCE;
                }

                @Override
                public final wu0.d_2<Unit> create(Object value, wu0.d_2<?> completion) {
                    return (wu0.d_2<Unit>) (wu0.d_2) new StartTimeLoader(completion);
                }

                @Override
                public final Object invoke(Object scope, Object completion) {
                    return ((StartTimeLoader) (Object) create(scope, (wu0.d_2) completion)).invokeSuspend(Unit.INSTANCE);
                }
            }
            a1_2.d(screenName, owner, new StartTimeLoader(null), composerImpl);
            final z_2 effectOwner = owner;
            final ReportingPolicy effectPolicy = policy;
            final Bundle effectExtras = extras;
            // Registers the lifecycle observer; the returned result removes it and reports on dispose.
            final class LifecycleObserverEffect extends Lambda implements l_2 {
                LifecycleObserverEffect() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    return invoke((y0_2) obj);
                }

                public final x0_2 invoke(y0_2 effectScope) {
                    Intrinsics.checkNotNullParameter(effectScope, "$this$DisposableEffect");
                    // launchJob starts empty and is shared with the observer. At dispose, a(null)
                    // is called on whatever it holds.
                    k0_2<o1_2> launchJob = new k0_2<>();
                    LoggingComposableKt$TimeSpentReportingComposable$2$observer$1 observer = new LoggingComposableKt$TimeSpentReportingComposable$2$observer$1(effectReporter, argument, reportEnabled, effectPolicy, launchJob, effectOwner, screenName, firstTime, secondTime, effectExtras, startTime);
                    // The observer is added before the effect is returned, so
                    // TimeSpentDisposableEffect always has a registered observer to remove.
                    effectOwner.getLifecycle().addObserver(observer);
                    return new TimeSpentDisposableEffect(effectOwner, observer, launchJob, reportEnabled, effectReporter, screenName, argument, firstTime, secondTime, effectExtras, startTime);
                }
            }
            a1_2.b(owner, screenName, new LifecycleObserverEffect(), composerImpl);
            // (dirty >> 15) & 14 moves content's field down: 65536 gives 2, 131072 gives 4, and
            // 196608 (content defaulted) gives 6.
            content.invoke(composerImpl, (dirty >> 15) & 14);
        } else {
            // On the skip path the owner and bundle stay as passed, so the stored lambda captures
            // those values.
            composerImpl.i();
            owner = lifecycleOwner;
            extras = bundle;
        }
        r2_2 scope = composerImpl.Z();
        if (scope != null) {
            // The lambda captures whatever policy and reporter this call ended with, resolved or
            // as passed, and sends defaults back unchanged.
            final ReportingPolicy restartPolicy = policy;
            final TimeSpentReporter restartReporter = reporter;
            final z_2 restartOwner = owner;
            final Bundle restartExtras = extras;
            final class ReportingRestart extends Lambda implements p_2 {
                ReportingRestart() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((j_2) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(j_2 composer2, int changed2) {
                    LoggingComposableKt.TimeSpentReportingComposable(screenName, restartPolicy, restartReporter, restartOwner,
                            restartExtras, content, composer2, ChangedBits.spreadBits(changed | 1), defaults);
                }
            }
            scope.d = new ReportingRestart();
        }
    }

}
