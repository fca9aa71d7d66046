package t2;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Stand-in: Compose's semantics modifier under a minified name (a): the block runs once and its properties are kept on the modifier. */
public final class o_2 {
    private o_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Modifier a(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        Semantics semantics = new Semantics(mergeDescendants);
        // Compose's semantics modifier runs the block lazily, whenever semantics are read.
        properties.invoke(semantics);
        return modifier.then(semantics);
    }

    public static final class Semantics extends Modifier.Element implements SemanticsPropertyReceiver {
        public final boolean mergeDescendants;
        private final Map<String, Object> properties = new LinkedHashMap<>();

        Semantics(boolean mergeDescendants) {
            super("semantics");
            this.mergeDescendants = mergeDescendants;
        }

        @Override
        public Map<String, Object> getProperties() {
            return properties;
        }
    }
}
