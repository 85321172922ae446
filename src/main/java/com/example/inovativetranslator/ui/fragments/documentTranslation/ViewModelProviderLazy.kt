/*
 * Builds or fetches an AdViewModel through Koin in the view model store of the owner produced on
 * each call. Creation extras come from the explicit producer when given, otherwise from the owner
 * if it is a ComponentActivity, otherwise from the fragment. The Koin scope is always the
 * fragment's.
 */
package com.example.inovativetranslator.ui.fragments.documentTranslation

import app.translation.viewmodel.AdViewModel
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

class ViewModelProviderLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parametersProducer: (() -> ParametersHolder)?
) : () -> ViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // The owner is produced at call time; an activity owner makes every fragment of that
        // activity share the one AdViewModel held in its store.
        val owner = ownerProducer.invoke()
        val viewModelStore = owner.viewModelStore
        var creationExtrasInvoke: CreationExtras? = extrasProducer?.invoke()
        if (creationExtrasInvoke == null) {
            // Prefer the owning activity's extras, then fall back to the fragment's
            val componentActivity = if (owner is ComponentActivity) owner else null
            // For example, when ownerProducer returns the hosting activity its extras are used;
            // when it returns a fragment the check yields null and the fragment's extras apply.
            creationExtrasInvoke = componentActivity?.defaultViewModelCreationExtras
            if (creationExtrasInvoke == null) {
                creationExtrasInvoke = fragment.defaultViewModelCreationExtras
            }
        }
        // With a null key, repeated calls against the same store return the instance already
        // stored there.
        return resolveViewModel(AdViewModel::class, viewModelStore, null, creationExtrasInvoke, qualifier, fragment.getKoinScope(), parametersProducer)
    }
}
