/*
 * Resolves a LanguageViewModel through Koin each time it is invoked and keeps it in the
 * ViewModelStore of whatever owner the supplied lambda returns. The owner is evaluated on every
 * call, so one provider can target either the fragment or its activity, which lets screens share
 * an instance when they pass the same owner.
 */
package com.example.inovativetranslator.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.translation.viewmodel.LanguageViewModel

@OptIn(KoinInternalApi::class)
class SharedViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extras: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
): () -> ViewModel {
    override fun invoke(): ViewModel {
        return owner().run {
            resolveViewModel(
                LanguageViewModel::class,
                viewModelStore,
                extras = extras?.invoke() ?: fragment.defaultViewModelCreationExtras,
                qualifier = qualifier,
                scope = fragment.getKoinScope(),
                parameters = parameters
            )
        }
    }
}
