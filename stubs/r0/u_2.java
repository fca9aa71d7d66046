package r0;

import androidx.compose.foundation.layout.ColumnScope;

/** Stand-in: Compose's ColumnScope under a minified name. */
public interface u_2 extends ColumnScope {
    u_2 INSTANCE = new u_2() {
    };
}
