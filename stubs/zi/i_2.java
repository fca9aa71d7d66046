package zi;

import java.util.List;

import androidx.navigation.d_2;
import kotlin.jvm.functions.Function4;

/** Stand-in: the navigation bottom-sheet library's NavGraphBuilder.bottomSheet under a minified name; its content runs in a column. */
public final class i_2 {
    private i_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(t5.q_2 builder, String route, List arguments, List deepLinks, Object content) {
        // The arguments and deepLinks parameters are never read, unlike the library's bottomSheet,
        // which registers them.
        builder.host.composable(route, (entry, composer, changed) ->
                ((Function4) content).invoke(r0.u_2.INSTANCE, new d_2(entry), composer, changed));
    }
}
