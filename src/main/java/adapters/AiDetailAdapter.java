/*
 * Shows AiDetailModel entries in a RecyclerView, wrapping each one in an AiDetailItem. submitList
 * replaces every row and redraws the whole list. Each row is a DividerBinding-backed
 * AiModelViewHolder that shares the onClick callback and is bound with its model, its position and
 * whether it is the final row.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inovativetranslator.models.AiDetailModel;

import app.ui.binding.DividerBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.ui.adapter.AiModelViewHolder;
import base.AdapterItem;
import enums.ItemType;

import java.util.ArrayList;
import java.util.List;

public final class AiDetailAdapter extends RecyclerView.Adapter {
  private ArrayList items;
  private final Function1 onClick;

  public AiDetailAdapter(Function1<AiDetailModel, Unit> onClick) {
    this.onClick = onClick;
    items = new ArrayList();
  }

  /**
   * listItems must not be null, since iterating null throws NullPointerException. Old rows are
   * cleared first, so an empty list leaves zero rows.
   */
  public final void submitList(List listItems) {
    items.clear();

    for (AiDetailModel aiModelDetail : (Iterable<AiDetailModel>) listItems) {
      items.add(new AiDetailItem(aiModelDetail));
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
    ((AdapterItem) item).bind(holder, position, position == items.size() - 1);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // viewType is ignored because every item reports ItemType.REAL.
    DividerBinding holder = DividerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new AiModelViewHolder(holder, this.onClick);
  }

  /**
   * Wraps one model. Its holder cast matches because onCreateViewHolder only ever builds
   * AiModelViewHolder.
   */
  private static final class AiDetailItem extends AdapterItem {
    private final AiDetailModel model;

    public AiDetailItem(AiDetailModel aiModelDetail) {
      model = aiModelDetail;
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, int position, boolean isLast) {
      ((AiModelViewHolder) holder).bind(model, position, isLast);
    }

    @Override
    public int getViewType() {
      return ItemType.REAL.ordinal();
    }
  }
}
