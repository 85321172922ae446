package app.core

// Callbacks the view models take, as Kotlin function types.
typealias NoArgAction = () -> Unit

typealias OneArgAction<T> = (T) -> Unit
