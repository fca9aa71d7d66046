package androidx.compose.ui.platform;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import compose.runtime.Composer;
import compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

/*
 * Stand-in: Compose's ComposeView (Compose is not served). The content runs as a plain call over
 * the composer stand-in when it is set, so its state and callbacks work; nothing is drawn.
 */
public class ComposeView extends FrameLayout {
    private Object content;

    public ComposeView(Context context) {
        super(context);
    }

    public ComposeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Function0<Unit> content) {
        setContent((Function2<Composer, Integer, Unit>) (composer, changed) -> content.invoke());
        this.content = content;
    }

    public void setContent(Function2<? super Composer, ? super Integer, Unit> content) {
        this.content = content;
        ComposerImpl composer = new ComposerImpl(CoroutineScopeKt.MainScope());
        composer.context = getContext();
        // Composes at once when content is set here, while Compose's ComposeView composes only
        // while attached to a window; nothing is drawn.
        composer.compose(content);
    }
}
