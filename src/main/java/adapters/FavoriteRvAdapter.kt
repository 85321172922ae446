/*
 * Lists translation history models as rows. setHistory replaces the whole list and redraws it,
 * each row wraps one model, and binding casts the holder to TranslatorHistoryViewHolder, which
 * receives both callbacks when it is created.
 */
package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.AdapterItem
import com.example.inovativetranslator.models.entities.TranslatorHistoryModel
import app.ui.binding.ImageTextBinding
import enums.ItemType
import app.ui.adapter.TranslatorHistoryViewHolder

class FavoriteRvAdapter(
    private val onUpdate: (model: TranslatorHistoryModel) -> Unit,
    private val onItemClick: (model: TranslatorHistoryModel) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<AdapterItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun setHistory(historyList: List<TranslatorHistoryModel>) {
        // Clearing first means an empty list leaves no rows.
        items.clear()
        historyList.forEach { items.add(FavoriteListItem(it)) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Passes false as the last-row flag for every row, so no row is ever bound as the final
        // one.
        items[position].bind(holder, position, false)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every view type inflates the same binding, so the single REAL view type from
        // FavoriteListItem is the only one this holder has to serve.
        val binding = ImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TranslatorHistoryViewHolder(binding, onUpdate, onItemClick)
    }

    private class FavoriteListItem(private val historyModel: TranslatorHistoryModel) : AdapterItem() {

        override fun bind(holder: RecyclerView.ViewHolder, position: Int, isLastIndex: Boolean) {
            val viewHolder = holder as TranslatorHistoryViewHolder
            viewHolder.bind(historyModel, position, isLastIndex)
        }

        override fun getViewType() = ItemType.REAL.ordinal
    }
}
