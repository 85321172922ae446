package flow

import kotlinx.coroutines.flow.FlowCollector

/** A source that hands its values to a collector, as SafeFlowCollector implements it. */
public interface Collectable<T> {
    suspend fun emit(collector: FlowCollector<T>)
}
