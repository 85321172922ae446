/*
 * Lists recent words in a RecyclerView, with each row bound through a RecentWordViewHolder that
 * gets the click and remove callbacks. submitItems wraps each string in a RecentWordItem that
 * carries one shared dismissible flag, then refreshes the whole list. onBindViewHolder gives each
 * item its position and whether it is the last row, and the item passes all of that to the holder.
 */
package adapters;

import enums.ItemType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import base.AdapterItem;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DividerTextItemBinding;
import app.ui.adapter.RecentWordViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the list of recent words.
 */
public final class RecentWordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Function1<? super String, Unit> onClick;
    private final Function2<? super String, ? super Integer, Unit> removeClick;
    /**
     * Rebuilt in place by submitItems and never reassigned, so the adapter keeps one list
     * instance.
     */
    private ArrayList items = new ArrayList<>();

    public RecentWordsAdapter(Function1<? super String, Unit> onClick, Function2<? super String, ? super Integer, Unit> removeClick) {
        super();
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(removeClick, "removeClick");
        this.onClick = onClick;
        this.removeClick = removeClick;
    }

    /**
     * Replaces the items with the given recent words.
     */
    public final void submitItems(List listItems, boolean dismissible) {
        Intrinsics.checkNotNullParameter(listItems, "listItems");
        // Clearing first makes each call a full replacement, and an empty listItems leaves the
        // adapter with no rows.
        this.items.clear();

        for (Object item : listItems) {
            // Each element is cast to String, so a list holding any other type fails here with
            // ClassCastException.
            String word = (String) item;
            this.items.add(new RecentWordItem(word, dismissible));
        }

        // A full refresh, since items may have changed at any position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every item reports ItemType.REAL's ordinal, which is why onCreateViewHolder ignores viewType and always
        // inflates the same binding.
        AdapterItem item = (AdapterItem) this.items.get(position);
        return item.getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AdapterItem item = (AdapterItem) this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");

        int size = items.size();
        // With three items, position 2 gives isLast true, and positions 0 and 1 give false.
        boolean isLast = position == (size - 1);
        Log.d("recentWordCheck___", "onBindViewHolder: " + position + " - " + isLast);

        item.bind(holder, position, isLast);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        DividerTextItemBinding binding = DividerTextItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        // Each holder receives both adapter callbacks, and the word arrives later through bind.
        return new RecentWordViewHolder(binding, this.onClick, this.removeClick);
    }

    /**
     * Data item for recent words
     */
    private static final class RecentWordItem extends AdapterItem {
        private final String word;
        /**
         * Set from the flag given to submitItems, so all items from one submission share it.
         */
        private final boolean dismissible;

        public RecentWordItem(String recentWord, boolean dismissible) {
            super();
            Intrinsics.checkNotNullParameter(recentWord, "recentWord");
            this.word = recentWord;
            this.dismissible = dismissible;
        }

        @Override
        public void bind(RecyclerView.ViewHolder holder, int position, boolean isLast) {
            // The holder is cast to RecentWordViewHolder, the only type onCreateViewHolder
            // creates.
            Intrinsics.checkNotNullParameter(holder, "holder");
            ((RecentWordViewHolder) holder).bind(this.word, position, isLast, this.dismissible);
        }

        @Override
        public int getViewType() {
            // An ordinal follows declaration order, so reordering ItemType changes this value.
            return ItemType.REAL.ordinal();
        }
    }
}
