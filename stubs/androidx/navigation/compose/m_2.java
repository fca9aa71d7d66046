package androidx.navigation.compose;

import java.util.List;

import androidx.navigation.d_2;
import kotlin.jvm.functions.Function3;

/** Stand-in: navigation-compose's NavGraphBuilder.composable under a minified name. */
public final class m_2 {
    private m_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(t5.q_2 builder, String route, List arguments, List deepLinks, Object content) {
        // arguments and deepLinks are dropped here; the library's composable registers both on the
        // destination.
        builder.host.composable(route, (entry, composer, changed) ->
                ((Function3) content).invoke(new d_2(entry), composer, changed));
    }
}
