/*
 * Shows the first onboarding page of a pager. When the view is created, it applies the saved app
 * language and then logs an analytics event. It wires "next" to position 1 and "skip" to position
 * 2 through the navigator. Only the secondary constructor sets navigator, and the click handlers
 * read it, so this fragment must be built through that constructor.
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
import app.ui.binding.TwoButtonsBinding
import com.example.inovativetranslator.ui.fragments.onBoardings.ViewPagerNavigator
import org.koin.android.ext.android.get

class FirstOnboardingFragment() : Fragment() {

    private lateinit var navigator: ViewPagerNavigator
    constructor(navigator: ViewPagerNavigator) : this() {
        this.navigator = navigator
    }

    /**
     * Resolved from Koin on first access.
     */
    private val preferences by lazy { get<TinyDB>() }
    /**
     * Lazy, so every onCreateView on this instance returns the same root view, inflated without a
     * parent.
     */
    private val binding by lazy { TwoButtonsBinding.inflate(layoutInflater) }

    private fun applyLanguage(context: FragmentActivity) {
        // Reads the "languageCode" key, and "en" is used both as the stored default and when the
        // lookup yields null.
        val languageCode = preferences.getString("languageCode", "en") ?: "en"
        context.setAppLanguage(languageCode)
    }

    private fun setupViews(context: FragmentActivity) {
        // Logged each time the view is set up, so recreating the view logs it again.
        AnalyticsLogger.logItemSelected("onboarding_1st", "", "")
        binding.apply {
            buttonOne.setOnClickListener {
                onNextClick(it)
            }
            buttonTwo.setOnClickListener {
                onSkipClick(it)
            }
        }
    }

    private fun onNextClick(view: View) {
        binding.buttonOne.bounceScaleIn(500L, 0.85f)
        // Position 1 is the page after this one, and skip below jumps straight to 2.
        navigator.navigateToNextFragment(1)
    }

    private fun onSkipClick(view: View) {
        // Unlike the second page's skip, this skip logs its own event before navigating.
        AnalyticsLogger.logItemSelected("skip_at_onboarding_1st", "", "")
        navigator.navigateToNextFragment(2)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs the language change inside runIfFragmentActive, which passes the lambda a
        // FragmentActivity, and returns the binding root whether or not the lambda ran.
        runIfFragmentActive { applyLanguage(it) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached only after the view exists, using the same cached binding that
        // onCreateView returned.
        runIfFragmentActive { setupViews(it) }
    }
}
