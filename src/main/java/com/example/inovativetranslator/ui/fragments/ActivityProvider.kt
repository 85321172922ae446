/*
 * Wraps a fragment as a no-argument function that returns its host activity when called.
 */
package com.example.inovativetranslator.ui.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityProvider(private val fragment: Fragment) :
        () -> FragmentActivity {
        /**
         * requireActivity throws if the fragment is not attached at the moment of the call.
         */
        override fun invoke(): FragmentActivity = fragment.requireActivity()
    }
