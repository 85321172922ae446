package adapters

import android.content.Context
import android.util.Log
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.AdapterItem
import com.example.inovativetranslator.models.entities.ConversationModel
import types.ChatViewType as ChatSide
import app.resources.LayoutIds
import app.ui.adapter.SpeakerItemViewHolder

class ConversationAdapter(
    private val context: Context,
    private val visibilityOn: () -> Unit,
    private val visibilityOff: () -> Unit,
    private val clickListener: (ConversationModel, Int, String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * items and allItems are filled together in the same order, so index i refers to the same
     * model in both.
     */
    private val items = mutableListOf<ChatItem>()
    private val selectedItems = ArrayList<ConversationModel>()
    private val allItems = ArrayList<ConversationModel>()
    /**
     * Selection is tracked twice: positions here and models in selectedItems. Every method changes
     * both together.
     */
    private val selectedItemsPositions = SparseBooleanArray()

    private var selectionMode = false

    /**
     * A null list empties the adapter.
     */
    fun setItems(list: List<ConversationModel>?) {
        items.clear()
        allItems.clear()
        list?.forEach {
            allItems.add(it) // keep a flat copy of the models
            items.add(ChatItem(it)) // adapter item wrapper
        }
        if (selectionMode) {
            selectedItems.retainAll(allItems)
            selectedItemsPositions.clear()
            allItems.forEachIndexed { index, model ->
                if (selectedItems.contains(model)) selectedItemsPositions.put(index, true)
            }
            if (selectedItemsPositions.size() == 0) {
                selectedItems.clear()
                selectionMode = false
                visibilityOn.invoke()
            }
        }
        notifyDataSetChanged()
    }


    fun appendItems(newItems: List<ConversationModel>) {
        // The old size is taken before appending, so the range starts at the old end. For example,
        // 10 rows plus 3 new gives notifyItemRangeInserted(10, 3).
        val currentSize = itemCount
        newItems.forEach{ chatTable ->
            allItems.add(chatTable)
            items.add(ChatItem(chatTable))
        }

        Log.d("ConvCheck___", "appendConversations: added ${newItems.size} items at $currentSize")

        if (newItems.isNotEmpty()) {
            notifyItemRangeInserted(currentSize, newItems.size)
        }
    }

    fun deleteSelected(deleteFromDB: (items: List<ConversationModel>?) -> Unit) {
        try {
            // The selection is copied before it is cleared, so deleteFromDB still receives it.
            // items and allItems are not changed here. Rows only disappear after setItems.
            val selectedValues = selectedItems.toList()
            Log.d("mSelectAllValues_", "deleteSelectedItemsFromDatabase selectedValues: $selectedValues")
            selectedItemsPositions.clear()
            selectedItems.clear()
            selectionMode = false
            visibilityOn.invoke()
            deleteFromDB.invoke(selectedValues)
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("ConversationException___", "deleteSelectedItemsFromDatabase: ${e.message}")
        }
    }

    /**
     * Handles long click on a conversation item.
     *
     * - If selection mode is ON → exit selection mode (clear selected items).
     * - If selection mode is OFF → enable selection mode and select this item.
     * - Updates UI visibility using [visibilityOn] / [visibilityOff].
     * - Calls notifyDataSetChanged().
     *
     * @param position  The adapter position of the item that was long-clicked.
     * @param chatTable The conversation model associated with the item.
     */
    fun enableLongClick(position: Int, chatTable: ConversationModel?) {
        try {
            // A long press while selecting cancels the whole selection instead of toggling this
            // row.
            if (selectionMode) {
                // Exit selection mode
                // OFF
                selectedItemsPositions.clear()
                selectedItems.clear()
                visibilityOn.invoke()
                selectionMode = false
            } else {
                // Enable selection mode and select this item
                selectedItemsPositions.put(position, true)
                selectionMode = true
                // A null model throws here. The catch only logs it, after the position and
                // selectionMode have already been set.
                selectedItems.add(chatTable!!)             // add this item to selectedItems
                visibilityOff.invoke()
            }
            notifyDataSetChanged()
        } catch (e: Exception) {
            Log.e("ConversationException___", "enableLongClick: ${e.message}")
        }
    }


    /**
     * Handles long click on the delete button of a conversation item.
     *
     * Behavior:
     * - Toggles the selection state of the given [position].
     * - If the item was already selected, it will be unselected.
     * - If the item was not selected, it will be added to [selectedItems].
     * - Removes the [position] from [selectedItemsPositions] if deselected,
     *   or adds it if newly selected.
     * - Calls [visibilityOff] if an item is selected, or [visibilityOn]
     *   if no items remain selected (to exit multi-selection mode).
     * - Calls [notifyDataSetChanged] to refresh the entire list.
     */
    fun enableLongClickDeleteButton(position: Int, chatTable: ConversationModel?) {
        try {
            // Forced on first, so a long press on the delete button starts selection even when it
            // was off.
            selectionMode = true
            // Toggle selection state
            if (selectedItemsPositions[position, false]) {
                // Item was already selected → unselect it
                selectedItemsPositions.delete(position)
                selectedItems.remove(chatTable)

                // If nothing remains selected, exit multi-selection mode
                if (selectedItemsPositions.size() == 0) {
                    selectedItemsPositions.clear()
                    selectedItems.clear()
                    selectionMode = false
                    visibilityOn.invoke()
                }
            } else {
                // Item was not selected → select it
                selectedItemsPositions.put(position, true)
                selectedItems.add(chatTable!!)
                visibilityOff.invoke()
            }
            notifyDataSetChanged() // 🔄 Refresh UI
        } catch (e: Exception) {
            Log.e("ConversationException___", "enableLongClickDeleteButton: ${e.message}")
        }
    }


    fun enableModeSingle(position: Int, chatTable: ConversationModel?) {
        try {
            // Outside selection mode a tap changes no state and only rebinds.
            if (selectionMode) {
                if (selectedItemsPositions[position, false]) {
                    selectedItemsPositions.delete(position)
                    selectedItems.remove(chatTable)
                    if (selectedItemsPositions.size() == 0) {
                        selectedItemsPositions.clear()
                        selectedItems.clear()
                        selectionMode = false // OFF
                        visibilityOn.invoke()
                    }
                } else {
                    selectedItemsPositions.put(position, true)
                    selectedItems.add(chatTable!!)
                    visibilityOff.invoke()

                }
            }
            notifyDataSetChanged()
        } catch (e: Exception) {
            Log.e("ConversationException___", "enableModeSingle: ${e.message}")
        }
    }

    fun getAllItems(): List<ConversationModel> {
        return allItems.toList()
    }

    fun getSelectedCount(): Int {
        // The count comes from positions, not from selectedItems.
        return selectedItemsPositions.size()
    }

    fun isSelectionEnabled(): Boolean {
        return selectionMode
    }

    /**
     * Same result as isSelectionEnabled. Both read selectionMode.
     */
    fun isSelectionActive(): Boolean {
        return selectionMode
    }

    fun clearSelection() {
        selectedItemsPositions.clear()
        selectedItems.clear()
        selectionMode = false
        visibilityOn.invoke()
        notifyDataSetChanged()
    }

    fun selectAll() {
        try {
            if (!selectionMode) {
                selectionMode = true    // ON
                visibilityOff.invoke()
            }
            selectedItemsPositions.clear()
            selectedItems.clear()

            // Marks every position from 0 to size - 1. allItems lines up with items, so
            // selectedItems gets the matching models.
            for (i in 0 until items.size) {
                selectedItemsPositions.put(i, true)
            }
            selectedItems.addAll(allItems)
            Log.d("mSelectAllValues_", "selectAll selectedValues: $selectedItems")
            Log.d("mSelectAllValues_", "selectAll selected_items: $selectedItemsPositions")
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("ConversationException___", "selectAll: ${e.message}")
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position] // this is ChatItem
        // Selection state lives on the ChatItem wrapper, so it is pushed in before each bind.
        // Positions that were never marked read as false.
        item.setSelectionMode(selectionMode)
        item.setSelected(selectedItemsPositions.get(position, false))
        item.bind(holder, position, false)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any type other than RIGHT inflates the left layout.
        if (viewType == ChatSide.RIGHT.ordinal) {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.itemChatRight, parent, false)
            return SpeakerItemViewHolder(view, clickListener)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.itemChatLeft, parent, false)
            return SpeakerItemViewHolder(view, clickListener)
        }
    }

    class ChatItem(private val chatTable: ConversationModel) : AdapterItem() {

        private var selectionMode = false
        private var selected = false
        fun setSelectionMode(enabled: Boolean) { selectionMode = enabled }
        fun setSelected(value: Boolean) { selected = value }


        override fun bind(holder: RecyclerView.ViewHolder, position: Int, isLastIndex: Boolean) {
            val viewHolder = holder as SpeakerItemViewHolder
            viewHolder.bind(chatTable, position, selectionMode, selected)
        }

        override fun getViewType(): Int {
            // Sent messages map to LEFT and received ones to RIGHT. onCreateViewHolder picks the
            // layout from this value.
            return when (chatTable.isMe) {
                true -> ChatSide.LEFT.ordinal
                false -> ChatSide.RIGHT.ordinal
            }
        }


    }
}
