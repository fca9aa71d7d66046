package ads.model

import java.io.Serializable

/** Data an ad hands to its landing page's JS bridge, opaque to the app. */
data class JsBridgeEncryptedData(val data: String?, val key: String?) : Serializable
