/*
 * Supplies the fragment's arguments bundle, read afresh on each call.
 */
package com.example.inovativetranslator.ui.fragments.documentTranslation

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        if (arguments != null) {
            return arguments
        }
        // Missing arguments are a hard failure, never replaced by an empty bundle.
        throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}
