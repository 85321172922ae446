/*
 * Application entry point that starts the Koin container synchronously in onCreate, then runs the
 * rest of startup and analytics setup on a background coroutine so launch is not held up. Anything
 * resolved from Koin is ready once onCreate returns, but code that needs StartupInitializer or
 * AnalyticsLogger may run before they finish. The companion holds one process-wide
 * AppOpenLifecycleObserver reference.
 */
package com.example.inovativetranslator.di

import app.ads.AppOpenLifecycleObserver
import app.core.AnalyticsLogger.INSTANCE as AnalyticsLogger
import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.di.AppModule.INSTANCE as AppModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import startup.StartupInitializer

class TranslatorApplicationClass :
    Application() {

    /**
     * SupervisorJob keeps a failure in one launched child from cancelling the whole scope.
     */
    private val applicationScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs here, before onCreate, so classes in secondary dex files are available when
        // onCreate starts.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@TranslatorApplicationClass)
            modules(listOf(AppModule.createModule(this@TranslatorApplicationClass)))
        }

        applicationScope.launch {
            setupDependencies()
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        applicationScope.coroutineContext[Job]?.cancel()
    }

    private suspend fun setupDependencies() {
        // Runs first, so AnalyticsLogger starts only after startup initialization returns.
        StartupInitializer.initialize(this@TranslatorApplicationClass)
        AnalyticsLogger.init(applicationContext)
    }

    companion object {
        private var instance: AppOpenLifecycleObserver? = null

        fun getInstance(): AppOpenLifecycleObserver? = instance

        fun setInstance(be: AppOpenLifecycleObserver?) {
            instance = be
        }
    }

}
