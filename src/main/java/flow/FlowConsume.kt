/*
 * Forwards each channel element to a flow collector, then cancels the channel with whatever
 * failure ended the loop.
 */
package flow

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

public suspend fun <T> FlowCollector<T>.consumeAndClose(
    channel: ReceiveChannel<T>
): Unit {
    return consumeInternal(channel, true)
}

private suspend fun <T> FlowCollector<T>.consumeInternal(
    channel: ReceiveChannel<T>,
    cancelOnFinish: Boolean
): Unit {
    this.checkCollector()
    var cancellationCause: Throwable? = null
    try {
        for (element in channel) {
            emit(element)
        }
    } catch (fail: Throwable) {
        // The failure is recorded before it is rethrown so the finally block can cancel with it;
        // normal completion cancels with null.
        cancellationCause = fail
        throw fail
    } finally {
        if (cancelOnFinish) channel.cancelConsumed(cancellationCause)
    }
}
