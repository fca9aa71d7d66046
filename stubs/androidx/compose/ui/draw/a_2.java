package androidx.compose.ui.draw;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/** Stand-in: Compose's drawBehind under a minified name (a): the modifier keeps its draw block, which nothing in the build calls. */
public final class a_2 {
    private a_2() {
    }

    public static Modifier a(Modifier modifier, Function1<?, ?> onDraw) {
        return modifier.then(new DrawBehind(onDraw));
    }

    public static final class DrawBehind extends Modifier.Element {
        public final Function1<?, ?> onDraw;

        DrawBehind(Function1<?, ?> onDraw) {
            super("drawBehind");
            this.onDraw = onDraw;
        }
    }
}
