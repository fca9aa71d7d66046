/*
 * Multicasts each accepted value to the current observers. The copy-on-write list lets accept loop
 * over a snapshot while observers join or leave, and the relay never sends a terminal signal.
 */
package app.lens2;

import java.util.concurrent.CopyOnWriteArrayList;

/** A stream that hands each value it is given to the observers subscribed at that time. */
public final class Relay extends fl3 implements Consumer {
    private final CopyOnWriteArrayList<z25> observers = new CopyOnWriteArrayList<>();

    public Relay() {
        super(null);
    }

    @Override
    public void a0(z25 observer) {
        observers.add(observer);
        observer.b(new DisposableBase() {
            @Override
            public void d() {
                observers.remove(observer);
            }

            @Override
            public boolean s() {
                // An observer subscribed twice sits in the list twice, so one disposal leaves it
                // subscribed and s() still false.
                return !observers.contains(observer);
            }
        });
    }

    @Override
    public void accept(Object value) {
        for (z25 observer : observers) {
            observer.onNext(value);
        }
    }
}
