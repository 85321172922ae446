/*
 * Displays supported dialects in a RecyclerView, with CardItemSecondBinding rows and
 * DialectViewHolder. The name map, icon map, display mode and click callback from the constructor
 * are passed unchanged to each holder created. submitDialects rebuilds the item list, tagging each
 * dialect with the current selectedPosition, and notifies a full change on the main dispatcher. On
 * bind, each item passes its dialect, the row position and that stored selection to the holder.
 */
package adapters

import base.AdapterItem
import app.ui.binding.CardItemSecondBinding
import com.example.inovativetranslator.models.entities.supported_dialects
import enums.ItemType as ViewType
import holders.DialectViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SupportedDialectsAdapter(
    private val lnNameMap: Map<String, String>,
    private val lnIconMap: Map<String, Int>,
    private val displayMode: Int,
    private val onItemClick: (supported_dialects) -> Unit,
) : RecyclerView.Adapter<DialectViewHolder>() {

    private var items = ArrayList<AdapterItem>()
    /**
     * Starts at 0 and is copied into each DialectItem when the list is submitted, so items keep
     * the value from that moment rather than reading this field at bind time.
     */
    private var selectedPosition = 0

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DialectViewHolder, position: Int) {
        items[position].bind(holder, position, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialectViewHolder {
        val binding =
            CardItemSecondBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return DialectViewHolder(
            binding = binding,
            displayMode = displayMode,
            lnNameMap = lnNameMap,
            lnIconMap = lnIconMap,
            onItemClick = onItemClick,
        )
    }

    suspend fun submitDialects(dialectList: List<supported_dialects>) {
        items.clear()
        dialectList.forEach { dialect ->
            items.add(DialectItem(dialect,selectedPosition))
        }

        withContext(Dispatchers.Main) {
            notifyDataSetChanged()
        }
    }

    private class DialectItem(
        private val recentWord: supported_dialects,
        private val selectedPosition: Int
    ) : AdapterItem() {
        override fun bind(
            holder: RecyclerView.ViewHolder,
            position: Int,
            isPayload: Boolean,
        ) {
            (holder as DialectViewHolder).bind(recentWord, position, selectedPosition)
        }

        override fun getViewType(): Int = ViewType.REAL.ordinal
    }
}
