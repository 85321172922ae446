/*
 * Wraps a fragment as a function value that returns it each call.
 */
package com.example.inovativetranslator.ui.fragments.home

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
