package app.post.repository

/** The feed extensions of this package work on the one posts' repository. */
typealias PostRepository = `in`.calvirio.sharechat.data.repository.post.PostRepository
