/*
 * Lets the user pick the app language from a list, then saves it and moves on to the language
 * detail screen. The list arrives through RemoteAdConfig.languagesLiveData; an empty list falls
 * back to a built-in set of codes. Taps only update selectedLanguageCode; nothing is saved until
 * continue is pressed, when TinyDB receives the code and a shown flag and the activity's language
 * is applied. The skip action navigates to the same screen without saving anything.
 */
package com.example.inovativetranslator.ui.fragments.language

import adapters.AppLanguageRvAdapter
import app.ads.RemoteAdConfig.INSTANCE as RemoteAdConfig
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.InputListBinding
import com.example.inovativetranslator.models.LanguageModel
import app.core.LanguageCatalog.INSTANCE as LanguageCatalog
import app.core.TinyDB
import app.media.jsonArrayToList
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import org.koin.android.ext.android.inject
import app.resources.ResourceIds
import com.google.android.material.transition.MaterialSharedAxis as FadeTransition

class DailyLanguageScreenFragment : Fragment() {

    private lateinit var _binding: InputListBinding
    private val binding get() = _binding
    private val viewModel: TinyDB by inject()
    /**
     * Placeholder until the language list loads, which replaces it with the saved code or a
     * default.
     */
    private var selectedLanguageCode = "hi"
    private var adapter: AppLanguageRvAdapter? = null
    private var languageList: ArrayList<LanguageModel> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Shared-axis transitions are set before inflation so they apply when the fragment enters
        // and leaves.
        enterTransition = FadeTransition(0, true)
        exitTransition = FadeTransition(0, false)

        _binding = InputListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runIfFragmentActive {
            onActivityReady(it)
        }
    }

    private fun onActivityReady(activity: FragmentActivity) {
        observeActivityForList()

        binding.submitButton.setOnClickListener { onContinueClicked(it) }
        binding.titleText.setOnClickListener { onSkipClicked(it) }
    }

    private fun observeActivityForList() {
        runIfFragmentActive {
            setupLanguageList(it)
        }
    }

    private fun setupLanguageList(activity: FragmentActivity) {
        // The adapter exists before the LiveData is observed, so onLanguagesLoaded always has a
        // target for updateItems.
        adapter = AppLanguageRvAdapter { lnModel, position ->
            onLanguageSelected(lnModel, position)
        }
        binding.recyclerList.layoutManager = LinearLayoutManager(activity)
        binding.recyclerList.adapter = adapter

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // updates never reach a binding that no longer exists.
        RemoteAdConfig.languagesLiveData.observe(
            viewLifecycleOwner,
            Observer(::onLanguagesLoaded)
        )
    }

    private fun onLanguageSelected(
        lnModel: LanguageModel,
        position: Int
    ) {
        selectedLanguageCode = lnModel.countryCode
    }

    private fun onLanguagesLoaded(it: List<String>) {
        if (it.isNotEmpty()) {
            // The saved code wins; with nothing saved the first entry is used, so ["fr","de"] with
            // no stored code selects "fr". The elvis covers a null return from getString.
            selectedLanguageCode = viewModel.getString("languageCode", it[0]) ?: it[0]
            languageList = LanguageCatalog.getLanguageModels(viewModel, it)
            adapter?.updateItems(languageList, selectedLanguageCode)
        } else {
            // With an empty remote list the default is "en" and the built-in JSON list below
            // supplies the choices.
            selectedLanguageCode = viewModel.getString("languageCode", "en") ?: "en"

            val defaultLanguages = """
        {"languages":["hi","af","ar","bn","ja","ko","en","de","es","it","th","cs","zh","da","nl","fr","id","ms","ur","fa","vi","tr","pt"]}
    """.trimIndent()

            languageList = LanguageCatalog.getLanguageModels(
                viewModel,
                defaultLanguages.jsonArrayToList("languages")
            )

            adapter?.updateItems(languageList, selectedLanguageCode)
        }
    }


    private fun onContinueClicked(it: View) {
        confirmLanguageSelection()
    }

    private fun onSkipClicked(it: View) {
        // Skipping leaves languageCode and isLanguageScreenShown untouched, so the choice is not
        // stored.
        if (findNavController().currentDestination?.id == ResourceIds.daily_language_screen) {
            findNavController().navigate(LanguageSearchDirections.companion.toLanguageDetail())
        }
    }



    private fun confirmLanguageSelection() {
        runIfFragmentActive {
            saveLanguageAndExit(it)
        }
    }

    private fun saveLanguageAndExit(activity: FragmentActivity) {
        // The code and the shown flag are persisted before the language is applied, so TinyDB
        // already holds the choice at that point.
        viewModel.putString2("languageCode", selectedLanguageCode)
        viewModel.putBoolean2("isLanguageScreenShown", true)
        activity.setAppLanguage(selectedLanguageCode)
        // The destination check keeps a second tap from navigating again once the screen has
        // already moved on.
        if (findNavController().currentDestination?.id == ResourceIds.daily_language_screen) {
            findNavController().navigate(LanguageSearchDirections.companion.toLanguageDetail())
        }
    }

}
