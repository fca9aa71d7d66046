/*
 * Gson type token capturing DataSaverConfig as a reflective Type.
 */
package app.deeplink;

import com.google.gson.reflect.TypeToken;

import sharechat.library.cvo.experiments.DataSaverConfig;

public final class DataSaverConfigToken extends TypeToken<DataSaverConfig> {
}
