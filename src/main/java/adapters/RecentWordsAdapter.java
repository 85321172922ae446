package adapters;

import enums.WordType;

import G6.l_2;
import G6.p_2;

import H6.t_2;

import items.RecentItem;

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
public final class RecentWordsAdapter extends RecyclerView.g_2 {

    private final l_2 onClick;
    private final p_2 removeClick;
    /**
     * Holds RecentWordItem rows. It is cleared and refilled on every submitItems call.
     */
    private ArrayList items = new ArrayList<>();

    public RecentWordsAdapter(l_2 onClick, p_2 removeClick) {
        super();
        t_2.g(onClick, "onClick");
        t_2.g(removeClick, "removeClick");
        this.onClick = onClick;
        this.removeClick = removeClick;
    }

    /**
     * Replaces the items with the given recent words.
     */
    public final void submitItems(List listItems, boolean dismissible) {
        // Every element must be a String, or the cast throws ClassCastException. An empty list
        // leaves the adapter empty. The dismissible flag applies to every row.
        t_2.g(listItems, "listItems");
        this.items.clear();

        for (Object item : listItems) {
            String word = (String) item;
            this.items.add(new RecentWordItem(word, dismissible));
        }

        j();
    }

    @Override
    public int e() {
        return this.items.size();
    }

    @Override
    public int g(int position) {
        // Every item reports WordType.REAL's ordinal, which is why r ignores viewType and always
        // inflates the same binding.
        RecentItem item = (RecentItem) this.items.get(position);
        return item.getViewType();
    }

    @Override
    public void p(RecyclerView.C_2 holder, int position) {
        t_2.g(holder, "holder");
        RecentItem item = (RecentItem) this.items.get(position);
        t_2.f(item, "get(...)");

        int size = items.size();
        // True only for the final row; with 3 items, only position 2.
        boolean isLast = position == (size - 1);
        Log.d("recentWordCheck___", "onBindViewHolder: " + position + " - " + isLast);

        item.bind(holder, position, isLast);
    }

    @Override
    public RecyclerView.C_2 r(ViewGroup parent, int viewType) {
        t_2.g(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        DividerTextItemBinding binding = DividerTextItemBinding.inflate(inflater, parent, false);
        t_2.f(binding, "inflate(...)");
        // Each holder gets both callbacks, for a tap and for removal.
        return new RecentWordViewHolder(binding, this.onClick, this.removeClick);
    }

    /**
     * Data item for recent words
     */
    private static final class RecentWordItem extends RecentItem {
        private final String word;
        private final boolean dismissible;

        public RecentWordItem(String recentWord, boolean dismissible) {
            super();
            t_2.g(recentWord, "recentWord");
            this.word = recentWord;
            this.dismissible = dismissible;
        }

        @Override
        public void bind(RecyclerView.C_2 holder, int position, boolean isLast) {
            t_2.g(holder, "holder");
            ((RecentWordViewHolder) holder).bind(this.word, position, isLast, this.dismissible);
        }

        @Override
        public int getViewType() {
            // An ordinal follows declaration order, so reordering WordType changes this value.
            return WordType.REAL.ordinal();
        }
    }
}
