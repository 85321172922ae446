/*
 * Resolves the type imported as TranslationService from the Koin scope of the given component each
 * time it is invoked, passing through the optional qualifier and parameters.
 */
package com.example.inovativetranslator.ui.fragments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi
import app.core.TinyDB as TranslationService


@OptIn(KoinInternalApi::class)
class KoinLazyProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
): () -> Any {
    /**
     * Nothing is cached here, so each call performs a fresh lookup, and callers must cast the Any
     * result.
     */
    override fun invoke(): Any {
        return callbacks.getKoinScope().get(
            TranslationService::class,
            qualifier,
            parameters
        )
    }
}
