package config

/** The app's configuration, as the lens page names it; it reads none of it. */
class AppConfig
