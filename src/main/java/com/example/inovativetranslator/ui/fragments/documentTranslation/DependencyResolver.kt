/*
 * Resolves a TinyDB instance from the Koin scope tied to the given component callbacks, passing
 * the optional qualifier and parameter producer through unchanged.
 */
package com.example.inovativetranslator.ui.fragments.documentTranslation

import app.core.TinyDB
import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class DependencyResolver(
    private final val callbacks: ComponentCallbacks,
    private final val qualifier: Qualifier?,
    private final val parametersProducer: (() -> ParametersHolder)?
) : () -> Any {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any {
        // The lookup runs at call time, so the callbacks' scope must exist whenever this is
        // invoked.
        return callbacks.getKoinScope().get(TinyDB::class, qualifier, parametersProducer)
    }
}
