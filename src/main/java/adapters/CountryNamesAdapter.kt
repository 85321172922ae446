/*
 * Shows country models in a RecyclerView, with each row inflated from CardItemAltBinding and bound
 * by CountryViewHolder, which also receives the click callback. submitCountries replaces the
 * backing list with one CountryItem per model and then, on the main dispatcher, tells the view
 * that the whole data set changed. onBindViewHolder passes each bind to the wrapped item, so rows
 * get their data only through that item list.
 */
package adapters

import base.AdapterItem
import app.ui.binding.CardItemAltBinding
import com.example.inovativetranslator.models.CountryNamesModel
import enums.ItemType
import app.ui.adapter.CountryViewHolder
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class CountryNamesAdapter(
    private val mContext: Context,
    private val onClick: (CountryNamesModel) -> Unit,
) : KoinComponent, RecyclerView.Adapter<CountryViewHolder>() {

    private var items = ArrayList<AdapterItem>()

    override fun getItemCount(): Int = items.size

    /**
     * Every CountryItem reports ItemType.REAL's ordinal, so all rows share one view type and
     * onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int = items[position].getViewType()

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        items[position].bind(holder, position, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val binding =
            CardItemAltBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return CountryViewHolder(
            mContext,
            binding,
            onClick,
        )
    }

    suspend fun submitCountries(countryList: List<CountryNamesModel>) {
        // The list is cleared before it is refilled, so an empty input leaves no rows, and
        // submitting the same list twice does not duplicate them.
        items.clear()
        countryList.forEach { country ->
            items.add(CountryItem(country))
        }

        withContext(Dispatchers.Main) {
            notifyDataSetChanged()
        }
    }

    private class CountryItem(
        private var country: CountryNamesModel,
    ) : AdapterItem() {
        override fun bind(
            holder: RecyclerView.ViewHolder,
            position: Int,
            isPayload: Boolean,
        ) {
            (holder as CountryViewHolder).bind(
                country,
            )
        }

        override fun getViewType(): Int = ItemType.REAL.ordinal
    }
}
