/*
 * Gson-mapped holder for the skateConfig object in a config response.
 */
package skate.config;

import com.google.gson.annotations.SerializedName;

public final class ConfigContainer {

    @SerializedName("skateConfig")
    public SkateConfig skateConfig;
}
