package androidx.constraintlayout.compose;

import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in: ConstraintLayout-Compose's ConstraintLayoutScope (not served here). a holds the helper
 * tasks (chains), b their hash; m resets the scope, l gives the children's references, c a new
 * helper id, i adds to the hash, j constrains a modifier's element (its links are kept on the
 * modifier, nothing is laid out).
 */
public final class ConstraintLayoutScope {
    public final List<Object> a = new ArrayList<>();
    public int b;
    private int helperId;
    private ConstrainedLayoutReferences references;

    public void m() {
        a.clear();
        b = 0;
        helperId = 0;
        references = null;
    }

    public ConstrainedLayoutReferences l() {
        if (references == null) references = new ConstrainedLayoutReferences();
        return references;
    }

    public int c() {
        return 1000 + helperId++;
    }

    public void i(int value) {
        b = (b * 1009 + value) % 1000000007;
    }

    public static Modifier j(Modifier modifier, ConstrainedLayoutReference ref, Function1<? super ConstrainScope, ?> block) {
        ConstrainScope scope = new ConstrainScope(ref.id);
        block.invoke(scope);
        return modifier.then(new ConstrainAs(ref, scope));
    }

    /** The element that places a layout child by its reference's constraints. */
    public static final class ConstrainAs extends Modifier.Element {
        public final ConstrainedLayoutReference ref;
        public final ConstrainScope scope;

        ConstrainAs(ConstrainedLayoutReference ref, ConstrainScope scope) {
            super("constrainAs");
            this.ref = ref;
            this.scope = scope;
        }
    }

    /** The children's references, a to e in order, made when first asked for. */
    public final class ConstrainedLayoutReferences {
        private final List<ConstrainedLayoutReference> refs = new ArrayList<>();

        private ConstrainedLayoutReference get(int index) {
            while (refs.size() <= index) refs.add(new ConstrainedLayoutReference(refs.size()));
            return refs.get(index);
        }

        public ConstrainedLayoutReference a() {
            return get(0);
        }

        public ConstrainedLayoutReference b() {
            return get(1);
        }

        public ConstrainedLayoutReference c() {
            return get(2);
        }

        public ConstrainedLayoutReference d() {
            return get(3);
        }

        public ConstrainedLayoutReference e() {
            return get(4);
        }
    }
}
