/*
 * String ArrayAdapter whose visible rows come from filteredItems rather than the list handed to
 * the superclass. getFilter builds a Filter that matches originalItems and keeps only the first
 * few hits. publishResults then swaps in the new list and refreshes. getItem and getCount read
 * only filteredItems, so they always reflect the most recently published filter result.
 */
package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FilterableArrayAdapter extends ArrayAdapter {
  /**
   * The list given to the constructor; filtering reads it but never changes it.
   */
  private final List originalItems;
  private List filteredItems;

  public FilterableArrayAdapter(Context context, int resource, List items) {
    super(context, resource, items);
    originalItems = items;
    filteredItems = items;
  }

  @Override
  public String getItem(int position) {
    return (String) filteredItems.get(position);
  }

  @Override
  public int getCount() {
    return filteredItems.size();
  }

  @Override
  public Filter getFilter() {
    return new Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // A null constraint restores the full list. Any other constraint matches ignoring case,
        // e.g. "fr" matches both "French" and "Africa".
        if (constraint != null) {
          Iterable source = originalItems;
          Collection matches = new ArrayList();
          Iterator iterator = ((Iterable) source).iterator();

          while (iterator.hasNext()) {
            Object item = iterator.next();
            String text = (String) item;
            boolean matched = StringsKt.contains(text, constraint, true);
            if (matched) {
              matches.add(item);
            }
          }

          // Only the first five matches are kept.
          List limited = CollectionsKt.take((Iterable) matches, 5);
          results.values = limited;
          results.count = limited.size();
        } else {
          results.values = originalItems;
          results.count = originalItems.size();
        }

        return results;
      }

      @Override
      protected void publishResults(CharSequence constraint, FilterResults results) {
        // Null results or non-List values leave an empty list, so getCount then returns 0.
        Object values = results != null ? results.values : null;
        List list = values instanceof List ? (List) values : null;

        filteredItems = list == null ? CollectionsKt.emptyList() : list;
        notifyDataSetChanged();
      }
    };
  }
}
