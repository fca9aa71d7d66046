/*
 * Converts between JSON and FastDataService.Response, whose single field is a FastDataConfig
 * stored under the JSON name "q". Reading walks the object's keys and hands the "q" value to a
 * nested FastDataConfig adapter taken from the Moshi instance. It skips every other key and fails
 * if "q" is absent or null. Writing emits an object with that one key.
 */
package com.npaw.analytics.core.fastdata;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.npaw.extensions.Moshi;
import com.squareup.moshi.internal.Util;
import kotlin.collections.SetsKt;

public final class FastDataService_ResponseJsonAdapter extends JsonAdapter<FastDataService.Response> {
    /**
     * Index 0 of these options is "q". selectName returns -1 for any other key, which the switch
     * below skips.
     */
    private final JsonReader.Options options = JsonReader.Options.of("q");

    private final JsonAdapter<FastDataConfig> fastDataConfigAdapter;

    public FastDataService_ResponseJsonAdapter(Moshi moshi) {
        // The empty annotation set selects the plain FastDataConfig adapter.
        fastDataConfigAdapter = moshi.adapter(FastDataConfig.class, SetsKt.emptySet(), "config");
    }

    @Override
    public FastDataService.Response fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        FastDataConfig fastDataConfig = null;
        while (reader.hasNext()) {
            int index = reader.selectName(options);
            switch (index) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    fastDataConfig = fastDataConfigAdapter.fromJson(reader);
                    // An explicit JSON null for "q" is rejected here, separately from a missing
                    // key. If "q" repeats, the last value read wins.
                    if (fastDataConfig == null) {
                        throw Util.unexpectedNull("config", "q", reader);
                    }
                    break;
            }
        }
        reader.endObject();

        // Reached with no config only when "q" never appeared, since a null value already threw
        // inside the loop.
        if (fastDataConfig == null) {
            throw Util.missingProperty("config", "q", reader);
        }

        return new FastDataService.Response(fastDataConfig);
    }

    @Override
    public void toJson(JsonWriter writer, FastDataService.Response value_) throws IOException {
        // Null responses are refused, so callers that need them must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject();
        writer.name("q");
        fastDataConfigAdapter.toJson(writer, value_.getConfig());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(FastDataService.Response)";
    }
}
