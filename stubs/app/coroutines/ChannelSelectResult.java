package app.coroutines;

import androidx.compose.ui.geometry.Offset;

/** Stand-in: a minified library type, the pointer change a tap detector waits for; carries where the pointer was. */
public final class ChannelSelectResult {
    public final Offset position;

    public ChannelSelectResult(Offset position) {
        this.position = position;
    }
}
