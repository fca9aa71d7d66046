/*
 * Gson-mapped data payload of a config response, holding its config object.
 */
package skate.config;

import com.google.gson.annotations.SerializedName;

public final class ConfigResponseData {

    @SerializedName("config")
    public ConfigContainer config;
}
