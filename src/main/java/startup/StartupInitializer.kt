package startup

import android.app.Application
import app.ads.AppOpenLifecycleObserver
import com.example.inovativetranslator.di.TranslatorApplicationClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Start-up work that runs off onCreate: the app-open ad observer is created once and kept by the
 * application class. The observer registers lifecycle callbacks, so it is built on the main thread.
 */
object StartupInitializer {
    suspend fun initialize(application: Application) {
        if (TranslatorApplicationClass.getInstance() != null) return
        withContext(Dispatchers.Main) {
            TranslatorApplicationClass.setInstance(AppOpenLifecycleObserver(application))
        }
    }
}
