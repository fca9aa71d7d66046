package network

import java.io.IOException

/** A backend call that failed on the network. */
class NetworkException(message: String? = null) : IOException(message)
