package model

/** The post action sheet's options, under the name its view model uses. */
typealias ActionType = app.model.PostMenuOption
