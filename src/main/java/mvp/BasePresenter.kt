package mvp

/** A presenter that takes any view. */
typealias BasePresenter = MvpPresenter<Any>
