package androidx.renderscript;

import android.content.Context;

/**
 * Stand-in: the RenderScript support library's context, which no registry serves. Scripts run on
 * the calling thread in plain Java. a(context) creates a context, f() releases all contexts, the
 * field a tells that this one is destroyed, g() finishes pending work and b() destroys it.
 */
public class RenderScript {
    public boolean a;

    protected RenderScript() {
    }

    public static RenderScript a(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context");
        }
        return new RenderScript();
    }

    /**
     * Empty here, so no context is destroyed, unlike releaseAllContexts, which destroys them all.
     */
    public static void f() {
    }

    public void g() {
    }

    public void b() {
        a = true;
    }
}
