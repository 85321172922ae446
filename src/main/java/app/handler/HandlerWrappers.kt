package app.handler

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

// MainThreadHandler's names for kotlinx-coroutines-android's HandlerDispatcher (its HandlerContext is internal).
typealias HandlerWrapper = HandlerDispatcher

fun DefaultHandlerWrapper(handler: Handler): HandlerWrapper = handler.asCoroutineDispatcher()
