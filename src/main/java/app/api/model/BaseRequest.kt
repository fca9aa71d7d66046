package app.api.model

/** What every backend request carries: who asks, in which language, and the call's own payload. */
data class BaseRequest<T>(val userId: String?, val userLanguage: String?, val payload: T)
