/*
 * Holds four values that are fixed at construction and exposed as public final fields, with no
 * logic of its own.
 */
package config;

import android.content.Context;

import app.assetpack.ValueSupplier;
import text.CtaMeta;

import java.io.File;

/**
 * What ProviderFactory builds at index 0: the context, file, config and lazily read cache it is given.
 */
public final class LiveStreamPrefHelper {
    public final Context context;
    public final File file;
    public final CtaMeta meta;
    public final ValueSupplier cache;

    /**
     * Stores each argument exactly as given, with no null checks.
     */
    public LiveStreamPrefHelper(Context context, File file, CtaMeta meta, ValueSupplier cache) {
        this.context = context;
        this.file = file;
        this.meta = meta;
        this.cache = cache;
    }
}
