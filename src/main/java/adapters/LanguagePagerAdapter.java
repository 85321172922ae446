/*
 * ViewPager2 adapter over an ordered list of (fragment, title) pairs, where the order of addition
 * is the page order. addFragment appends a pair unless that fragment is already present, and
 * createFragment returns the fragment stored at a position. Item ids are plain positions, so
 * containsItem accepts exactly the ids from 0 to getItemCount() - 1.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import kotlin.Pair;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class LanguagePagerAdapter extends FragmentStateAdapter {
  /**
   * Each Pair holds the fragment first and its title second.
   */
  private final List fragments = new ArrayList();

  public LanguagePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
    super(fragmentManager, lifecycle);
  }

  /**
   * Scans the pairs and compares each first element with Intrinsics.areEqual, which tolerates
   * nulls. An empty list gives false.
   */
  private final boolean containsFragment(Fragment fragment) {
    Iterable entries = (Iterable) fragments;
    boolean contains = false;
    boolean found;
    if (!(entries instanceof Collection) || !((Collection) entries).isEmpty()) {
      Iterator iterator = entries.iterator();

      while (true) {
        if (iterator.hasNext()) {
          Pair entry = (Pair) iterator.next();
          if (!Intrinsics.areEqual(entry.getFirst(), fragment)) {
            continue;
          }

          found = true;
          break;
        }

        found = false;
        break;
      }
    } else {
      found = false;
    }

    if (found) {
      contains = true;
    }

    return contains;
  }

  @Override
  public boolean containsItem(long itemId) {
    // With 3 pages, ids 0, 1 and 2 give true, while 3 and -1 give false.
    return 0L <= itemId && itemId < (long) this.getItemCount();
  }

  @Override
  public Fragment createFragment(int position) {
    return (Fragment) ((Pair) fragments.get(position)).getFirst();
  }

  /**
   * Only the fragment is compared, so the same fragment with a different title is still skipped
   * and keeps its first title.
   */
  public final void addFragment(Fragment fragment, String title) {
    if (!containsFragment(fragment)) {
      fragments.add(new Pair(fragment, title));
    }
  }

  @Override
  public int getItemCount() {
    return fragments.size();
  }

  @Override
  public long getItemId(int position) {
    return (long) position;
  }
}
