/*
 * Models a clean request as an action identified only by its name string, which is set once
 * through the constructor. CleanLimitedAction builds its name from a fixed prefix and an item
 * count, which defaults to 100 when none is given. CleanAllAction is one shared instance named
 * "clean_all".
 */
package in.calvirio.livestream.data.worker;

import androidx.activity.k_2;

public abstract class CleanAction {

    public final String name;

    public static final Companion Companion = new Companion(0);

    public static final class CleanLimitedAction extends CleanAction {

        public CleanLimitedAction() {
            this(100L);
        }

        // The action name carries the number of items to clean.
        public CleanLimitedAction(long count) {
            super(k_2.a("clean_limited_items@", count));
        }
    }

    public static final class CleanAllAction extends CleanAction {

        public static final CleanAllAction INSTANCE = new CleanAllAction();

        private CleanAllAction() {
            super("clean_all");
        }
    }

    public CleanAction(String name) {
        this.name = name;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(int i) {
            this();
        }
    }
}
