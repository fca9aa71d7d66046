/*
 * Factory whose $id decides what each get call builds: 0 a SupplierPair, 1 a DelayScheduler on the
 * single_timer executor, 2 a ResultSubject, and any other id Scheduler.create().
 */
package app.lens2;

import java.util.List;

public final class SupplierFactory implements EffectSource {
    public final int $id;

    public SupplierFactory(int id) {
        this.$id = id;
    }

    @Override
    public final Object get() {
        switch ($id) {
            case 0:
                return new SupplierPair(new SwitchableSupplier(1), new ImageLoadingSettingsSupplier(0));
            case 1:
                {
                    TimerSource timerSource = Timers.SOURCE;
                    List timerNames = LensUtils2.listOf("single_timer");
                    TimerCallsite callsite = new TimerCallsite(timerSource, timerNames, DefaultMode.INSTANCE);
                    NamedExecutorService executor = (NamedExecutorService) Timers.SINGLE_TIMER.get();
                    return new DelayScheduler(new LensCoreConfig(executor, callsite, PriorityLevel.DEFAULT));
                }
            case 2:
                {
                    // The subject is registered with Timers through a SubjectTask before it is
                    // returned.
                    ResultSubject resultSubject = new ResultSubject();
                    Timers.register(new SubjectTask(resultSubject, 15));
                    return resultSubject;
                }
            default:
                return Scheduler.create();
        }
    }
}
