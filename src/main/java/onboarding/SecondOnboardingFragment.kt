/*
 * Shows the second onboarding page with the same language, binding and navigator setup as the
 * first. It adds an image that goes back to position 0. Its "next" and "skip" both lead to
 * position 2. Only the secondary constructor sets navigator, and every click handler depends on
 * it.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.core.AnalyticsLogger.INSTANCE as AnalyticsLogger
import app.core.TinyDB
import app.media.bounceScaleIn
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import app.ui.binding.ThreeImagesBinding
import com.example.inovativetranslator.ui.fragments.onBoardings.ViewPagerNavigator
import org.koin.android.ext.android.get

class SecondOnboardingFragment() : Fragment() {

    private lateinit var navigator: ViewPagerNavigator
    constructor(navigator: ViewPagerNavigator) : this() {
        this.navigator = navigator
    }

    /**
     * Resolved from Koin on first access.
     */
    private val preferences by lazy { get<TinyDB>() }

    /**
     * Lazy, so the same root view is returned each time onCreateView runs on this instance.
     */
    private val binding by lazy { ThreeImagesBinding.inflate(layoutInflater) }

    private fun applyLanguage(context: FragmentActivity) {
        // A missing key and a null result both fall back to "en".
        val languageCode = preferences.getString("languageCode", "en") ?: "en"
        context.setAppLanguage(languageCode)
    }

    private fun setupViews(context: FragmentActivity) {
        AnalyticsLogger.logItemSelected("onboarding_2nd", "", "")
        binding.apply {
            // imageThree works as the back control and returns to position 0, the first page.
            imageThree.setOnClickListener {
                onBackClick(it)
            }
            buttonOne.setOnClickListener {
                onNextClick(it)
            }
            buttonTwo.setOnClickListener {
                onSkipClick(it)
            }
        }
    }

    private fun onBackClick(view: View) {
        navigator.navigateToNextFragment(0)
    }

    private fun onNextClick(view: View) {
        binding.buttonOne.bounceScaleIn(500L, 0.85f)
        // Position 2 is the page after this one, so next and skip reach the same page, and only
        // next plays the button animation.
        navigator.navigateToNextFragment(2)
    }

    private fun onSkipClick(view: View) {
        // Unlike the first page's skip, this logs no analytics event.
        navigator.navigateToNextFragment(2)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lambda gets a FragmentActivity for the language change, and the binding root is
        // returned whether or not it ran.
        runIfFragmentActive { applyLanguage(it) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and the "onboarding_2nd" event are set up after the view exists.
        runIfFragmentActive { setupViews(it) }
    }
}
