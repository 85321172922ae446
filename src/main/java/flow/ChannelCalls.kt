package flow

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

// The two calls consumeInternal makes; kotlinx-coroutines keeps its own versions internal.

/** Throws CancellationException when the collecting coroutine is no longer active. */
internal suspend fun FlowCollector<*>.checkCollector() = currentCoroutineContext().ensureActive()

/** Cancels the channel after it was read; a failure that is not a cancellation becomes its cause. */
internal fun ReceiveChannel<*>.cancelConsumed(cause: Throwable?) =
    cancel(cause?.let { it as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed", it) })
