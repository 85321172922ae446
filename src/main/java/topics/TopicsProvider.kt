/*
 * Exposes the suspending TopicsManager.getTopics as a ListenableFuture for callers that use
 * futures instead of coroutines. create returns null when TopicsManager.obtain yields no manager,
 * so callers must check for null before fetching.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package topics

import android.content.Context
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers

abstract class TopicsProvider {

    abstract fun fetchTopics(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse>

    companion object {
        // @JvmStatic lets Java call TopicsProvider.create(context) directly, without going through
        // Companion.
        @JvmStatic
        fun create(context: Context): TopicsProvider? {
            val topicsManager = TopicsManager.obtain(context)
            return if (topicsManager != null) ManagerTopicsProvider(topicsManager) else null
        }
    }

    private class ManagerTopicsProvider(
        private val mTopicsManager: TopicsManager
    ) : TopicsProvider() {

        override fun fetchTopics(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> {
            // Each call makes a new Main-dispatcher scope that no lifecycle owns, and the returned
            // future completes with the deferred's result or exception.
            val scope = CoroutineScope(Dispatchers.Main)

            return scope
                .async {
                    mTopicsManager.getTopics(request)
                }
                .asListenableFuture()
        }
    }
}
