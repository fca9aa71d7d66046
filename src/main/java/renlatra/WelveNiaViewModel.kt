package renlatra

/** A creator's winner page: when it expires, the page as JSON, and its bottom strip's button (text and where it lands). */
data class WelveNiaViewModel(val expiresAt: Long?, val data: String?, val buttonText: String?, val buttonLandingType: String?)
