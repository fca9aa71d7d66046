package app.base2

import mvp.MvpPresenter

/** The presenter an MVP screen hands its view to (see [MvpActivity]). */
interface ArgumentHandler<V> : MvpPresenter<V>
