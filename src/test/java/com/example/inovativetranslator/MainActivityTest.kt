/*
 * Smoke test of a first start: checks that Robolectric runs the app's own application class, that
 * an online first run opens the app-language list with more than one row, and that the premium
 * flag in TinyDB stays false.
 */
package com.example.inovativetranslator

import androidx.recyclerview.widget.RecyclerView
import app.core.TinyDB
import com.example.inovativetranslator.di.TranslatorApplicationClass
import com.example.inovativetranslator.ui.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun tearDown() = resetApp()

    @Test
    fun firstRunShowsTheAppLanguageListAndStaysUnpaid() {
        goOnline()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        assertTrue(RuntimeEnvironment.getApplication() is TranslatorApplicationClass)
        assertEquals(R.id.onboardingOnCreateFragment, navController(activity).currentDestination?.id)
        val list = activity.findViewById<RecyclerView>(app.resources.ResourceIds.framedList)
        // The ?: 0 turns a missing adapter into a failed assertion rather than a
        // NullPointerException.
        assertTrue((list.adapter?.itemCount ?: 0) > 1)
        // the billing stand-in owns no subscription: the start's purchase check leaves the app unpaid
        assertFalse(KoinJavaComponent.get<TinyDB>(TinyDB::class.java).getBoolean("PREF_USER_PREMIUM"))
    }
}
