/*
 * Gson-mapped settings; sampleRate is a boxed Double, so it stays null when the field is absent.
 */
package skate.config;

import com.google.gson.annotations.SerializedName;

public final class SkateConfig {

    @SerializedName("sampleRate")
    public Double sampleRate;
}
