/*
 * Lists phrases in a RecyclerView, using SettingsRowBinding rows and PhraseViewHolder, which gets
 * the speak callback that takes a String. submitPhrases rebuilds the list with one PhraseItem per
 * phrase, each carrying the same isActive flag, then signals a full data-set change on the main
 * dispatcher. A row gets its content when onBindViewHolder hands the holder to the item at that
 * position.
 */
package adapters

import base.AdapterItem
import app.ui.binding.SettingsRowBinding
import com.example.inovativetranslator.models.entities.phraseModels.phrases
import enums.ItemType as ViewType
import app.ui.adapter.PhraseViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhrasesAdapter(
    private val speakClick: (String) -> Unit,
) : RecyclerView.Adapter<PhraseViewHolder>() {

    private var items = ArrayList<AdapterItem>()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getViewType()

    override fun onBindViewHolder(holder: PhraseViewHolder, position: Int) {
        items[position].bind(holder, position, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhraseViewHolder {
        val binding =
            SettingsRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return PhraseViewHolder(
            binding,
            speakClick,
        )
    }

    suspend fun submitPhrases(
        isActive: Boolean,
        phraseList: List<phrases>,
    ) {
        items.clear()
        // isActive is captured in each item at submit time, so a change to it needs a new call to
        // submitPhrases; the cast in bind holds because PhraseViewHolder is the only holder type
        // this adapter creates.
        phraseList.forEach { phrase ->
            items.add(PhraseItem(isActive, phrase))
        }

        withContext(Dispatchers.Main) {
            notifyDataSetChanged()
        }
    }

    private class PhraseItem(
        private val isActive: Boolean,
        private val phrases: phrases,
    ) : AdapterItem() {
        override fun bind(
            holder: RecyclerView.ViewHolder,
            position: Int,
            isPayload: Boolean,
        ) {
            (holder as PhraseViewHolder).bind(isActive, phrases)
        }

        override fun getViewType(): Int = ViewType.REAL.ordinal
    }
}
