/*
 * Holds a fragment and hands back that same instance each time it is invoked.
 */
package com.example.inovativetranslator.ui.fragments

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment = fragment
}
