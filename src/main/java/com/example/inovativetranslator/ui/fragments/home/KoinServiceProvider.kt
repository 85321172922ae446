/*
 * Resolves TinyDB through Koin each time it is invoked, using the component's Koin scope. The
 * optional qualifier and parameter factory go straight to Koin, so the same instance comes back
 * only if the TinyDB definition provides one.
 */
package com.example.inovativetranslator.ui.fragments.home

import android.content.ComponentCallbacks
import app.core.TinyDB
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves TinyDB from the Koin scope of the given component.
 */
@OptIn(KoinInternalApi::class)
class KoinServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null
) : () -> TinyDB {
    override fun invoke(): TinyDB = callbacks.getKoinScope().get(
        clazz = TinyDB::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
