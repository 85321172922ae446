/*
 * Builds AdViewModel through Koin in the store of the owner the producer returns, with Koin scope
 * taken from the fragment. Extras are chosen in three steps: explicit producer, then the owner's
 * defaults if the owner is a ComponentActivity, then the fragment's defaults.
 */
package com.example.inovativetranslator.ui.fragments.home

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.translation.viewmodel.AdViewModel

@OptIn(KoinInternalApi::class)
class ViewModelWithExtrasProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier? = null,
    private val ownerProducer: () -> Any,
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val parametersProducer: (() -> ParametersHolder)? = null
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val owner = ownerProducer() as ViewModelStoreOwner
        val store = owner.viewModelStore
        // With ownerProducer returning requireActivity(), the activity's extras are used, so the
        // view model lives in the activity store and is shared across fragments.
        val extras = extrasProducer?.invoke()
            ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            AdViewModel::class,
            store,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parametersProducer
        )
    }
}
