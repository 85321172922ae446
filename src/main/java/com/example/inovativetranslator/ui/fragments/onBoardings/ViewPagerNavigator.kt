/*
 * Callback through which onboarding pages ask their host for the next page.
 */
package com.example.inovativetranslator.ui.fragments.onBoardings

interface ViewPagerNavigator {
    fun navigateToNextFragment(dataSource: Int)
}
