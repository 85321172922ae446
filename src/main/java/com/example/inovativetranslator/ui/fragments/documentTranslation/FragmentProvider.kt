/*
 * Returns the same fragment it was built with, as a function value.
 */
package com.example.inovativetranslator.ui.fragments.documentTranslation

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
