/*
 * Runs collectValue through the library's internal SafeCollector, bound to the caller's coroutine
 * context, and releases it afterwards even on failure; the suppression allows reaching that
 * internal class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

public abstract class SafeFlowCollector<T> : Collectable<T> {

    final override suspend fun emit(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            collectValue(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    abstract suspend fun collectValue(collector: FlowCollector<T>)
}
