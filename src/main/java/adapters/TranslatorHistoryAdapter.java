/*
 * Lists TranslatorHistoryModel entries in a RecyclerView. submitList rebuilds the rows as
 * HistoryItem wrappers and redraws everything. Every row is an ImageTextBinding-backed
 * HistoryViewHolder that receives both the onUpdate and onDelete callbacks. Binding passes the
 * holder only its entry.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import com.example.inovativetranslator.models.entities.TranslatorHistoryModel;

import app.ui.binding.ImageTextBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.ui.adapter.HistoryViewHolder;
import base.AdapterItem;
import enums.ItemType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TranslatorHistoryAdapter extends RecyclerView.Adapter {
  private ArrayList items;
  private final Function1 onUpdate;
  private final Function1 onDelete;

  public TranslatorHistoryAdapter(Function1<TranslatorHistoryModel, Unit> onUpdate, Function1<TranslatorHistoryModel, Unit> onDelete) {
    this.onUpdate = onUpdate;
    this.onDelete = onDelete;
    items = new ArrayList();
  }

  /**
   * listItems must not be null. Clearing first means the new list fully replaces the old rows.
   */
  public final void submitList(List listItems) {
    items.clear();
    // The index only counts entries to catch int overflow: once it wraps negative,
    // throwIndexOverflow is called. It does not affect which rows are added.
    int index = 0;

    Iterator iterator = listItems.iterator();

    while (iterator.hasNext()) {
      Object item = iterator.next();
      int nextIndex = index + 1;
      if (index < 0) {
        CollectionsKt.throwIndexOverflow();
      }

      TranslatorHistoryModel country = (TranslatorHistoryModel) item;
      items.add(new HistoryItem(country));
      index = nextIndex;
    }

    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    return ((AdapterItem) items.get(position)).getViewType();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Object item = items.get(position);

    ((AdapterItem) item).bind(holder, position, false);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // viewType is not consulted because every HistoryItem reports ItemType.REAL.
    ImageTextBinding binding = ImageTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

    return new HistoryViewHolder(binding, onUpdate, onDelete);
  }

  /**
   * Wraps one history entry, which is forwarded unchanged to HistoryViewHolder.bind.
   */
  private static final class HistoryItem extends AdapterItem {
    private TranslatorHistoryModel entry;

    public HistoryItem(TranslatorHistoryModel country) {
      entry = country;
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, int position, boolean isLast) {
      ((HistoryViewHolder) holder).bind(entry);
    }

    @Override
    public int getViewType() {
      return ItemType.REAL.ordinal();
    }
  }
}
