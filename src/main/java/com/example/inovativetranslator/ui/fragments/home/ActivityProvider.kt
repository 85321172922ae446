/*
 * Supplies the fragment's host activity on each call; requireActivity throws IllegalStateException
 * while the fragment is detached.
 */
package com.example.inovativetranslator.ui.fragments.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
