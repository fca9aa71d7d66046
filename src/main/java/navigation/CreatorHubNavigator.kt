package navigation

/** The profile's name for the creator hub's navigator. */
typealias CreatorHubNavigator = `in`.calvirio.sharechat.galtano.FullGaltaNoNavigator
