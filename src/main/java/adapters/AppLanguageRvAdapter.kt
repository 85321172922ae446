/*
 * Shows language models in a list where one row is tracked as selected. updateItems rebuilds the
 * rows and picks the selection by country code, then taps reported by each LanguageViewHolder go
 * through selectItem, which moves the isSelected flag and redraws only the old and new rows.
 */
package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.AdapterItem
import com.example.inovativetranslator.models.LanguageModel
import app.ui.binding.CardItemBinding
import enums.ItemType
import app.ui.adapter.LanguageViewHolder

class AppLanguageRvAdapter(private val onClick: (LanguageModel, Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<AdapterItem>()
    private var selectedPosition = RecyclerView.NO_POSITION

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(languageModelArrayList: ArrayList<LanguageModel>, selectedCountryCode: String) {
        items.clear()
        languageModelArrayList.forEachIndexed { index, languageModel ->
            items.add(AppLanguageItem(languageModel))

            if (languageModel.countryCode == selectedCountryCode){
                languageModel.isSelected = true
                selectedPosition = index
            }
            else{
                languageModel.isSelected = false
            }
        }
        notifyDataSetChanged()
    }

    private fun selectItem(position: Int) {

        // Re-tapping the selected row does nothing; otherwise the previous model, if there is one,
        // is unflagged and redrawn first, and then the tapped one is flagged and redrawn.
        if (position != selectedPosition) {
            if (selectedPosition != RecyclerView.NO_POSITION) {
                (items[selectedPosition] as AppLanguageItem).model.isSelected = false
                notifyItemChanged(selectedPosition)
            }
            selectedPosition = position
            (items[selectedPosition] as AppLanguageItem).model.isSelected = true
            notifyItemChanged(selectedPosition)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The third argument is true only for the final row, for example position 4 of 5 items.
        items[position].bind(holder, position, position == items.size - 1)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The trailing lambda takes a position from the holder and routes it into selectItem,
        // separately from onClick.
        return LanguageViewHolder(binding, onClick) {
            selectItem(it)
        }
    }

    private class AppLanguageItem(val model: LanguageModel) : AdapterItem() {

        override fun bind(holder: RecyclerView.ViewHolder, position: Int, isLastIndex: Boolean) {
            val viewHolder = holder as LanguageViewHolder
            viewHolder.bind(model, position, isLastIndex)
        }

        override fun getViewType() = ItemType.REAL.ordinal
    }
}
