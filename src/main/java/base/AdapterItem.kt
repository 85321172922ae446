package base

import androidx.recyclerview.widget.RecyclerView

/**
 * One row of a RecyclerView adapter: binds itself to the holder its adapter created and names its
 * view type. The Java adapters know the same base as items.ListItem / items.RecentItem.
 */
abstract class AdapterItem {
    abstract fun bind(holder: RecyclerView.ViewHolder, position: Int, isLastIndex: Boolean)

    abstract fun getViewType(): Int
}
