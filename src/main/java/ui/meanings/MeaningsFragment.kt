/*
 * Shows dictionary meanings in eight fixed rows, one per part of speech, each row holding numbered
 * definitions and a numbered list of examples. Once the view exists, each emission of the view
 * model's meanings triggers bindMeanings. bindMeanings zeroes the example counters, then calls
 * showMeanings for every part of speech in a fixed order. showMeanings clears its row, hides it
 * when there is nothing to show, and for each definition adds a numbered entry and passes the
 * definition to showExample. showExample depends on exampleCounters being reset first, because it
 * indexes that list by position and keeps counting across calls within one bind.
 */
package ui.meanings

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.core.TinyDB
import app.dictionary.PartOfSpeech
import app.media.capitalizeFirst
import app.media.makeGone
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import viewmodels.DictionaryViewModel
import app.ui.binding.ItemStackBinding
import app.ui.binding.SummaryRowBinding
import app.ui.binding.TwoTextBinding
import com.example.inovativetranslator.models.dictionaryModels.Definition
import com.example.inovativetranslator.models.dictionaryModels.MeaningWithPartOfSpeech
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import kotlin.LazyThreadSafetyMode

class MeaningsFragment : Fragment() {
    /**
     * Set in onCreateView; reading binding before that throws, because the property is lateinit.
     */
    private lateinit var _binding: ItemStackBinding
    private val binding get() = _binding
    /**
     * Resolved from Koin only on first use, under a lock.
     */
    private val settings by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<TinyDB>() }
    /**
     * Scoped to the hosting activity, so other fragments of that activity get the same instance.
     */
    private val viewModel: DictionaryViewModel by activityViewModel()

    // Per part of speech: how many examples have been numbered so far
    private var exampleCounters = mutableListOf<Pair<PartOfSpeech, Int>>()

    /**
     * Appends the definition's example to the row's example list with a running number, or hides
     * the example views while the row has none so far.
     */
    private fun showExample(
        partOfSpeech: PartOfSpeech,
        index: Int,
        def: Definition,
        layout: SummaryRowBinding
    ) {
        val example = def.example
        // The index must point at the counter for this part of speech, because the name check
        // compares against the pair bindMeanings stored there. A mismatched index falls to the
        // else branch, as do null or empty examples.
        if (exampleCounters[index].first.name == partOfSpeech.name &&
            !example.isNullOrEmpty()
        ) {
            // Pairs are immutable, so the counter is replaced by a copy. Only definitions with
            // examples advance it: for definitions A (example), B (none) and C (example), the body
            // gets lines numbered 1 and 2.
            exampleCounters[index] = exampleCounters[index].copy(second = exampleCounters[index].second + 1)
            val count = exampleCounters[index].second
            // Both views are made visible again here, since an earlier definition or an earlier
            // bind may have hidden them.
            layout.exampleTitleDefinitionsLayout.visibility = View.VISIBLE
            layout.exampleDefinitionLayout.visibility = View.VISIBLE
            layout.exampleDefinitionLayout.append("$count. ${def.example}\n")
        } else {
            // A definition with no example hides the example title and body while no example has
            // been shown for the row.
            if (layout.exampleDefinitionLayout.text.isNullOrEmpty()) {
                // The body text is only empty before this bind's first example, because
                // showMeanings clears it. Once an example is shown, later definitions without one
                // leave the views visible.
                makeGone(layout.exampleTitleDefinitionsLayout)
                makeGone(layout.exampleDefinitionLayout)
            }
        }
        // A definition with empty text hides the row's divider, and nothing in this method shows
        // it again.
        if (def.definition.isEmpty()) makeGone(layout.dividerDefinitionLayout)
    }

    /**
     * Rebuilds one row from scratch for a part of speech.
     */
    private fun showMeanings(
        meaningsList: List<MeaningWithPartOfSpeech>,
        layoutBinding: SummaryRowBinding,
        partOfSpeech: PartOfSpeech
    ) {
        Log.d("displayMeanings", "Displaying meanings for: ${partOfSpeech.name}, Number of meanings: ${meaningsList.size}")
        // Clearing the definition entries and the example text first keeps entries from piling up
        // over repeated binds, and lets showExample's empty-text check start fresh.
        layoutBinding.valueLayout.removeAllViews()
        layoutBinding.exampleDefinitionLayout.text = ""
        layoutBinding.root.visibility = if (meaningsList.isEmpty()) View.GONE else View.VISIBLE

        if (layoutBinding.root.visibility == View.VISIBLE) {
            layoutBinding.thirdText.text = capitalizeFirst(partOfSpeech.name)

            // Definition numbers restart at 1 for each meaning, while example numbers continue
            // across all meanings of this part of speech until the next bind.
            meaningsList.forEach { meaningWithPartOfSpeech ->
                meaningWithPartOfSpeech.meaning.definitions.forEachIndexed { index, definition ->
                    val definitionNumber = index + 1

                    // Inflate the TwoTextBinding layout
                    val twoTextLayout = TwoTextBinding.inflate(layoutInflater).apply {
                        text1.text = definitionNumber.toString()
                        text2.text = definition.definition
                    }

                    // Add the inflated layout to the valueLayout
                    layoutBinding.valueLayout.addView(twoTextLayout.root)

                    // Handle examples
                    when (partOfSpeech) {
                        // Each index matches that part's position in exampleCounters. The row
                        // passed is the same one bindMeanings gave as layoutBinding.
                        PartOfSpeech.NOUN -> showExample(partOfSpeech, 0, definition, binding.nounLayout)
                        PartOfSpeech.PRONOUN -> showExample(partOfSpeech, 1, definition, binding.pronounLayout)
                        PartOfSpeech.VERB -> showExample(partOfSpeech, 2, definition, binding.verbLayout)
                        PartOfSpeech.ADJECTIVE -> showExample(partOfSpeech, 3, definition, binding.adjectiveLayout)
                        PartOfSpeech.ADVERB -> showExample(partOfSpeech, 4, definition, binding.adverbLayout)
                        PartOfSpeech.PREPOSITION -> showExample(partOfSpeech, 5, definition, binding.prepositionLayout)
                        PartOfSpeech.CONJUNCTION -> showExample(partOfSpeech, 6, definition, binding.conjunctionLayout)
                        PartOfSpeech.INTERJECTION -> showExample(partOfSpeech, 7, definition, binding.interjectionLayout)
                    }
                }
            }
        } else {
            Log.d("displayMeanings", "No meanings to display for ${partOfSpeech.name}")
        }
    }

    /**
     * Counters are rebuilt before any row is shown, with each part at the position showMeanings
     * passes as index. Reordering this list without changing those indices would make the name
     * check in showExample fail.
     */
    private fun bindMeanings(meaningsByPartOfSpeech: Map<PartOfSpeech, List<MeaningWithPartOfSpeech>>) {
        exampleCounters = mutableListOf(
            Pair(PartOfSpeech.NOUN, 0),
            Pair(PartOfSpeech.PRONOUN, 0),
            Pair(PartOfSpeech.VERB, 0),
            Pair(PartOfSpeech.ADJECTIVE, 0),
            Pair(PartOfSpeech.ADVERB, 0),
            Pair(PartOfSpeech.PREPOSITION, 0),
            Pair(PartOfSpeech.CONJUNCTION, 0),
            Pair(PartOfSpeech.INTERJECTION, 0)
        )

        // Display meanings for each part of speech
        showMeanings(
            meaningsByPartOfSpeech[PartOfSpeech.NOUN] ?: emptyList(),
            binding.nounLayout,
            PartOfSpeech.NOUN
        )
        showMeanings(
            meaningsByPartOfSpeech[PartOfSpeech.PRONOUN] ?: emptyList(),
            binding.pronounLayout,
            PartOfSpeech.PRONOUN
        )
        showMeanings(
            meaningsByPartOfSpeech[PartOfSpeech.VERB] ?: emptyList(),
            binding.verbLayout,
            PartOfSpeech.VERB
        )
        showMeanings(
            meaningsByPartOfSpeech[PartOfSpeech.ADJECTIVE] ?: emptyList(),
            binding.adjectiveLayout,
            PartOfSpeech.ADJECTIVE
        )
        showMeanings(
            meaningsByPartOfSpeech[PartOfSpeech.ADVERB] ?: emptyList(),
            binding.adverbLayout,
            PartOfSpeech.ADVERB
        )
        showMeanings(
            meaningsByPartOfSpeech[PartOfSpeech.PREPOSITION] ?: emptyList(),
            binding.prepositionLayout,
            PartOfSpeech.PREPOSITION
        )
        showMeanings(
            meaningsByPartOfSpeech[PartOfSpeech.CONJUNCTION] ?: emptyList(),
            binding.conjunctionLayout,
            PartOfSpeech.CONJUNCTION
        )
        showMeanings(
            meaningsByPartOfSpeech[PartOfSpeech.INTERJECTION] ?: emptyList(),
            binding.interjectionLayout,
            PartOfSpeech.INTERJECTION
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        runIfFragmentActive {
            // The "en" default covers a missing key, and the elvis covers getString returning
            // null.
            val languageCode = settings.getString("languageCode", "en")
                ?: "en"
            it.setAppLanguage(languageCode)
        }

        // Inflated without attaching to the container; the fragment manager adds the returned
        // root.
        _binding = ItemStackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The noun row's divider starts hidden; other rows' dividers are only hidden by
        // showExample.
        runIfFragmentActive { _ ->
            makeGone(binding.nounLayout.dividerDefinitionLayout)
            // Tied to the view lifecycle owner, so the observer ends with the view rather than
            // with the fragment.
            viewModel.meanings.observe(this.viewLifecycleOwner) {
                // The emitted value is not used; the grouped map is read from the view model on
                // each emission.
                val meaningsByPartOfSpeech = viewModel.meaningsByPartOfSpeech
                bindMeanings(meaningsByPartOfSpeech)
            }
        }
    }
}
