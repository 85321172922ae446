/*
 * Resolves the view model imported as MainViewModel from Koin into the store of the owner returned
 * by the supplied lambda, on every invocation. Its creation extras prefer the owner's own defaults
 * when that owner is an activity.
 */
package com.example.inovativetranslator.ui.fragments

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.translation.viewmodel.AdViewModel as MainViewModel

@OptIn(KoinInternalApi::class)
class ViewModelLazyProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extras: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
): () -> ViewModel {
    override fun invoke(): ViewModel {
        return owner().run {
            // Extras fall back in order: supplied extras, then the owner's defaults if it is a
            // ComponentActivity, then the fragment's defaults; for example, an activity owner with
            // no supplied extras gets the activity's extras, not the fragment's.
            resolveViewModel(
                MainViewModel::class,
                viewModelStore,
                extras = extras?.invoke()
                    ?: (this as? ComponentActivity)?.defaultViewModelCreationExtras
                    ?: fragment.defaultViewModelCreationExtras,
                qualifier = qualifier,
                scope = fragment.getKoinScope(),
                parameters = parameters
            )
        }
    }

}
