/*
 * Shows one Material chip per string of a list argument, with each subclass choosing the key.
 * onCreateView applies the stored app language, then inflates ChipGroupBinding. onViewCreated
 * fills its chipGroup, so it relies on the binding set in onCreateView.
 */
package meanings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.core.TinyDB
import app.media.runIfFragmentActive
import app.media.setAppLanguage
import app.ui.binding.ChipGroupBinding
import com.google.android.material.chip.Chip
import org.koin.android.ext.android.get
import kotlin.LazyThreadSafetyMode

/**
 * A word-list tab of the dictionary screen (SynonymsFragment, AntonymsFragment): one chip per word of the
 * string-list argument [listKey].
 */
abstract class WordChipsFragment(private val listKey: String) : Fragment() {
    private lateinit var _binding: ChipGroupBinding
    private val binding get() = _binding
    /**
     * Resolved from Koin on first use rather than at construction.
     */
    private val settings by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<TinyDB>() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        runIfFragmentActive {
            // Falls back to "en" both when the key is absent and when the stored value is null.
            val languageCode = settings.getString("languageCode", "en")
                ?: "en"
            it.setAppLanguage(languageCode)
        }

        _binding = ChipGroupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null arguments bundle or a missing key yields an empty list and no chips; each chip
        // uses the activity passed in as its context.
        runIfFragmentActive { activity ->
            arguments?.getStringArrayList(listKey).orEmpty().forEach { word ->
                binding.chipGroup.addView(Chip(activity).apply { text = word })
            }
        }
    }
}
