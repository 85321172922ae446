/*
 * Shows each page of a PDF as a bitmap in a ViewPager. The init block opens the renderer on the
 * main-thread scope, publishes readiness through a StateFlow, prefetches pages 0 and 1, and then
 * calls onRendererInitialized. instantiateItem shows a cached bitmap or starts a collector that
 * waits for readiness and renders the page. All page rendering runs on the IO dispatcher under one
 * mutex. Pages still open are tracked so that release and close can close them; the closed flag
 * stops new rendering until reopen clears it.
 */
package adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.util.Log
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.media.makeGone
import app.media.openPdfRenderer
import app.media.renderPage
import app.media.show2
import app.ui.binding.ImageProgressBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

class PdfPageAdapter(
    private val context: Context,
    pdfUri: Uri,
    private val onRendererInitialized: () -> Unit
) : PagerAdapter() {
    private var renderer: PdfRenderer? = null
    private var pageCount = 0
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val pageJobs = mutableMapOf<View, Job>()

    /**
     * LruCache counts each entry as 1 by default, so this keeps three bitmaps, enough for the
     * current page and its two neighbours.
     */
    private val bitmapCache = LruCache<Int, Bitmap>(3)
    private val rendererReady = MutableStateFlow(false)
    private val rendererReadyFlow: StateFlow<Boolean> = rendererReady.asStateFlow()

    /**
     * Holds pages opened by renderPage so releasePages can close any that are still open while a
     * render is in progress.
     */
    private val openPages = Collections.synchronizedSet(mutableSetOf<PdfRenderer.Page>())
    private val closed = AtomicBoolean(false)
    private val renderMutex = Mutex()

    init {
        scope.launch {
            // pageCount stays 0 until this runs, so the pager shows no items until
            // notifyDataSetChanged below.
            renderer = openPdfRenderer(context, pdfUri)
            pageCount = renderer?.pageCount ?: 0
            rendererReady.value = renderer != null
            if (renderer != null) renderPages(0, 1)
            notifyDataSetChanged()
            onRendererInitialized()
        }
    }

    /**
     * Unlike close, this keeps the renderer, so reopen can make the adapter render again.
     */
    fun release() { if (closed.compareAndSet(false, true)) releasePages() }


    fun close() {
        if (closed.compareAndSet(false, true)) {
            releasePages()
            renderer?.close(); renderer = null
        }
    }
    private fun releasePages() {
        synchronized(openPages) {
            openPages.forEach {
                try {
                    it.close()
                }
                catch (e: Exception) { Log.w("PDFRenderer", "Exception closing page: ${e.message}") }
            }
            openPages.clear()
        }
        // Cancelling the scope's jobs also ends pending prefetches and the BitmapCollector jobs still
        // waiting on rendererReady.
        scope.coroutineContext.cancelChildren()
        // Cached bitmaps are dropped, so pages render again after reopen.
        bitmapCache.evictAll()
    }

    private suspend fun renderPages(vararg indexes: Int) {
        indexes.forEach { index ->
            if (index in 0 until pageCount) {
                val bitmap: Bitmap? = renderPage(index)
                bitmap?.let { bitmapCache.put(index, it) }
            }
        }
    }

    private suspend fun renderPage(index: Int): Bitmap? = withContext(Dispatchers.IO) {
        if (closed.get()) return@withContext null
        val pdfRenderer = renderer ?: return@withContext null

        // PdfRenderer allows only one open page at a time, so renders are serialized here, and
        // closed is checked again after waiting for the lock.
        renderMutex.withLock {
            if (closed.get()) return@withContext null
            var page: PdfRenderer.Page? = null
            return@withLock try {
                page = pdfRenderer.openPage(index)
                synchronized(openPages) { openPages.add(page) }
                if (closed.get()) return@withLock null
                page.renderPage()
            } catch (e: Exception) { e.printStackTrace(); null } finally {
                page?.let {
                    // remove returns false if releasePages already closed and cleared this page,
                    // so it is not closed twice.
                    if (synchronized(openPages) { openPages.remove(it) }) it.close()
                }
            }
        }
    }

    suspend fun getPageBitmap(index: Int): Bitmap? = withContext(Dispatchers.IO) {
        if (closed.get()) return@withContext null
        if (index !in 0 until pageCount) return@withContext null
        // A cache hit skips the mutex and the renderer.
        bitmapCache.get(index)?.let { return@withContext it }
        val bitmap = renderPage(index) ?: return@withContext null
        bitmapCache.put(index, bitmap)
        return@withContext bitmap
    }

    fun isClosed(): Boolean = closed.get()

    fun prefetchNeighbors(index: Int) {
        if (closed.get()) return
        scope.launch {
            val neighbors = mutableListOf<Int>()
            if (index > 0) neighbors.add(index - 1)
            // For index 0 of 5 pages this gives [1]; for index 4 it gives [3].
            if (index < pageCount - 1) neighbors.add(index + 1)
            renderPages(*neighbors.toIntArray())
            notifyDataSetChanged()
        }
    }

    /**
     * Only clears the flag; after close the renderer is null, so renderPage still returns null.
     */
    fun reopen() { closed.set(false) }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Cancelling the job ends that page's never-ending collect, so a destroyed view is not
        // filled in later.
        pageJobs.remove(`object`)?.cancel()
        container.removeView(`object` as View)
    }

    override fun getCount(): Int = pageCount

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ImageProgressBinding.inflate(LayoutInflater.from(context))
        show2(binding.progressBar)
        // A cache hit binds at once and starts no coroutine.
        val bitmap = bitmapCache[position]
        if (binding.iconImage.drawable == null && bitmap == null) {
            pageJobs[binding.root] = scope.launch {
                // A StateFlow gives a new collector its current value first, so an already-open
                // renderer renders the page at once; otherwise the collector waits for true. This
                // collection never completes on its own and lasts until it is cancelled with its page.
                rendererReadyFlow.collect(BitmapCollector(position, binding))
            }
        } else {
            binding.iconImage.setImageBitmap(bitmap)
            makeGone(binding.progressBar)
        }
        container.addView(binding.root)
        return binding.root
    }

    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    /**
     * Fills one page view once the renderer is ready. emit runs once for each distinct readiness
     * value.
     */
    private inner class BitmapCollector(
        private val index: Int,
        private val binding: ImageProgressBinding
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) { onRendererReady(value) }
        private suspend fun onRendererReady(ready: Boolean) {
            if (!ready) return
            // Uses the cached bitmap, or renders one. A null result from a closed adapter or a
            // failed render leaves the image empty.
            val bitmap = bitmapCache[index] ?: renderPage(index)
            bitmap?.let {
                binding.iconImage.setImageBitmap(it)
                bitmapCache.put(index, it)
            }


            // The progress bar is hidden even when no bitmap was produced, so a failed page does
            // not keep spinning.
            makeGone(binding.progressBar)
        }
    }
}
