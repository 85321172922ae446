/*
 * Wraps a fragment as a no-argument function that returns its arguments bundle and fails when none
 * were set.
 */
package com.example.inovativetranslator.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) :
        () -> Bundle {
        /**
         * The error call throws IllegalStateException naming the fragment, so callers never
         * receive null.
         */
        override fun invoke(): Bundle = fragment.arguments
            ?: error("Fragment $fragment has null arguments")
    }
