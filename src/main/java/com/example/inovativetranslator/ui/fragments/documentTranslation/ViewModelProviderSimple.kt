/*
 * Builds or fetches a TranslationViewModel2 through Koin in the store of the owner produced on
 * each call, using the explicit creation extras when supplied and otherwise the fragment's own
 * default extras.
 */
package com.example.inovativetranslator.ui.fragments.documentTranslation

import app.translation.viewmodel.TranslationViewModel2
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ViewModelProviderSimple(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parametersProducer: (() -> ParametersHolder)?
) : () -> ViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        val viewModelStore = ownerProducer.invoke().viewModelStore
        var creationExtrasInvoke: CreationExtras? = extrasProducer?.invoke()
        if (creationExtrasInvoke == null) {
            // Unlike the AdViewModel provider, an activity owner's extras are never consulted, so
            // the fragment's extras apply even when the store belongs to the activity.
            creationExtrasInvoke = fragment.defaultViewModelCreationExtras
        }
        // The Koin scope is the fragment's, and a null key means repeated calls on the same store
        // return the stored instance.
        return resolveViewModel(TranslationViewModel2::class, viewModelStore, null, creationExtrasInvoke, qualifier, fragment.getKoinScope(), parametersProducer)
    }
}
