package app.text;

import android.content.Context;

import app.assetpack.Provider2;

/** Stand-in: Hilt's application-context provider under a renamed name; hands out the module's context. */
public final class ContextProvider implements Provider2<Context> {
    public final Holder holder;

    public ContextProvider(Holder holder) {
        this.holder = holder;
    }

    @Override
    public Context getValue() {
        // A null context passes through here; Hilt's provider throws on null.
        return holder.context;
    }

    /** Stand-in: Hilt's ApplicationContextModule, which holds the application context. */
    public static final class Holder {
        public final Context context;

        public Holder(Context context) {
            this.context = context;
        }
    }
}
