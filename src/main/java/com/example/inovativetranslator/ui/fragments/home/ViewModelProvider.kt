/*
 * Builds TranslationViewModel2 lazily through Koin and stores it in whichever ViewModelStore the
 * owner producer supplies, so the owner decides how widely the instance is shared. Creation extras
 * come from the producer when one is given and otherwise from the fragment's defaults, while Koin
 * resolution always uses the fragment's scope.
 */
package com.example.inovativetranslator.ui.fragments.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.translation.viewmodel.TranslationViewModel2

/**
 * Resolves TranslationViewModel2 from the fragment's Koin scope.
 */
@OptIn(KoinInternalApi::class)
class ViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier? = null,
    private val ownerProducer: () -> Any,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parametersProducer: (() -> ParametersHolder)? = null
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Throws ClassCastException if the producer returns something that is not a
        // ViewModelStoreOwner.
        val store = (ownerProducer() as ViewModelStoreOwner).viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // An instance already held in the store for this class and qualifier is returned;
        // otherwise Koin creates one and the store keeps it.
        return resolveViewModel(
            TranslationViewModel2::class,
            store,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parametersProducer
        )
    }
}
