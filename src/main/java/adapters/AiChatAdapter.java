/*
 * Feeds a RecyclerView with chat messages and an optional shimmer placeholder row. submitList
 * rebuilds the rows as ChatItem wrappers, addLoading appends a LoadingItem and removeLoading takes
 * the first one out again. Each row reports a ChatViewType ordinal through getViewType, and
 * onCreateViewHolder turns that ordinal back into a layout and holder. onBindViewHolder then gives
 * the row its position and whether it is the final row.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inovativetranslator.models.entities.AiConversationModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.ui.adapter.ConversationViewHolder;
import app.ui.adapter.ShimmerViewHolder;
import base.AdapterItem;
import kotlin.NoWhenBranchMatchedException;
import app.resources.LayoutIds;
import types.ChatViewType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AiChatAdapter extends RecyclerView.Adapter {
  /**
   * Holds ChatItem and LoadingItem rows together; adapter positions are indices into this list.
   */
  private ArrayList items;
  /**
   * The same listener is handed to every ConversationViewHolder this adapter creates.
   */
  private Function3 clickListener;

  public AiChatAdapter(Function3<AiConversationModel, Integer, String, Unit> clickListener) {
    this.clickListener = clickListener;
    items = new ArrayList();
  }

  /**
   * A null list leaves zero rows. Any placeholder is gone afterwards either way, because clear
   * empties the rest.
   */
  public final void submitList(List list) {
    removeLoading();
    items.clear();

    if (list != null) {
      for (AiConversationModel aiChatTable : (List<AiConversationModel>) list) {
        items.add(new ChatItem(aiChatTable));
      }
    }
    notifyDataSetChanged();
  }

  /**
   * The callback gets the new placeholder's index, e.g. 3 when three messages are shown. It runs
   * before notifyItemInserted, so the RecyclerView is told only after the callback returns.
   */
  public final void addLoading(Function1<Integer, Unit> callBack) {
    items.add(new LoadingItem());
    callBack.invoke(items.size() - 1);
    notifyItemInserted(items.size() - 1);
  }

  // Removes the first loading placeholder, if there is one.
  public final void removeLoading() {
    int index = 0;
    Iterator iterator = items.iterator();
    // Counts the rows before the first LoadingItem, e.g. 2 for [chat, chat, loading]. When none is
    // found the index becomes -1 and nothing is removed or notified.
    while (true) {
      if (iterator.hasNext()) {
        if (!((AdapterItem) iterator.next() instanceof LoadingItem)) {
          ++index;
          continue;
        }
      } else {
        index = -1;
      }
      break;
    }
    if (index != -1) {
      items.remove(index);
      notifyItemRemoved(index);
    }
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
    AdapterItem listItem = (AdapterItem) item;
    // True only for the final row, e.g. position 4 when there are 5 rows.
    boolean isLast = position == items.size() - 1;

    // The ChatItem cast holds because ConversationViewHolder is only created for RIGHT and LEFT,
    // which only ChatItem reports. Shimmer rows skip LoadingItem.bind and start the shimmer
    // directly.
    if (holder instanceof ConversationViewHolder) {
      ((ChatItem) listItem).bind(holder, position, isLast);
    } else if (holder instanceof ShimmerViewHolder) {
      ((ShimmerViewHolder) holder).showShimmer();
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view;
    RecyclerView.ViewHolder holder;
    // The ordinals must match what the items return from getViewType; any other value ends in
    // IllegalArgumentException.
    if (viewType == ChatViewType.RIGHT.ordinal()) {
      view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_chat_right, parent, false);
      Function3 listener = clickListener;
      holder = new ConversationViewHolder(view, listener);
    } else if (viewType == ChatViewType.LEFT.ordinal()) {
      view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_chat_left, parent, false);
      Function3 listener = clickListener;
      holder = new ConversationViewHolder(view, listener);
    } else {
      if (viewType != ChatViewType.LEFT_SHIMMER.ordinal()) {
        String message = "Unknown view type: " + viewType;
        throw new IllegalArgumentException(message);
      }
      view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_chat_shimmer, parent, false);
      holder = new ShimmerViewHolder(view);
    }
    return holder;
  }

  public static final class ChatItem extends AdapterItem {
    private AiConversationModel chatTable;

    public ChatItem(AiConversationModel aiChatTable) {
      this.chatTable = aiChatTable;
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, int position, boolean isLast) {
      ((ConversationViewHolder) holder).bind(this.chatTable, isLast, position);
    }

    @Override
    public int getViewType() {
      // isMe selects RIGHT, which inflates item_chat_right; every other message gets LEFT.
      boolean isRight = this.chatTable.isMe();

      int viewType;
      if (isRight) {
        viewType = ChatViewType.RIGHT.ordinal();
      } else {
        if (isRight) {
          throw new NoWhenBranchMatchedException();
        }

        viewType = ChatViewType.LEFT.ordinal();
      }

      return viewType;
    }
  }

  /**
   * Placeholder row whose bind does nothing; onBindViewHolder starts its shimmer instead.
   */
  public static final class LoadingItem extends AdapterItem {
    @Override
    public void bind(RecyclerView.ViewHolder holder, int position, boolean isLast) {
    }

    @Override
    public int getViewType() {
      return ChatViewType.LEFT_SHIMMER.ordinal();
    }
  }
}
