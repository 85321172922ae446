/*
 * state is the map that gets written out. setValue records a value there and also pushes it to any
 * flow registered under the same key in observedValues or observedStates. bundleProvider defers to
 * buildBundle, so the bundle is built each time saveState is requested, not at construction.
 * buildBundle refreshes state from the observed flows and pending providers, then converts each
 * entry with ConfigEntryFactory and passes the resulting Bundle to BundleValidator.
 */
package app.savedstate;

import android.os.Bundle;

import bundles.Bundles;
import collections.Maps;
import flow.MutableValueFlow;
import lang.ConfigEntry;
import lang.ConfigEntryFactory;
import registry.BundleValidator;
import registry.StateRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Keeps saved values by key and writes them into a Bundle on request.
 */
public final class SavedStateStore {
  private final Map<String, Object> state;
  private final Map<String, StateRegistry.StateProvider> pendingValues;
  private final Map<String, MutableValueFlow<Object>> observedValues;
  private final Map<String, MutableValueFlow<Object>> observedStates;
  private final StateRegistry.StateProvider bundleProvider;

  public SavedStateStore(Map<String, ? extends Object> initialState) {
    this.state = Maps.toMutableMap(initialState);
    this.pendingValues = new LinkedHashMap<>();
    this.observedValues = new LinkedHashMap<>();
    this.observedStates = new LinkedHashMap<>();
    // The lambda captures this store, so each saveState call reads the state as it is at that
    // moment.
    this.bundleProvider = () -> buildBundle(this);
  }

  // Pulls the current values from their sources before writing the bundle.
  private static final Bundle buildBundle(SavedStateStore store) {
    // Observed-state flows are read first and pending providers second. If a key appears in both,
    // the provider's saveState value is the one written. Each value goes through setValue, so
    // matching flows also receive it again.
    Iterator iterator = Maps.toMap(store.observedStates).entrySet().iterator();

    Entry entry;
    while (iterator.hasNext()) {
      entry = (Entry) iterator.next();
      String key = (String) entry.getKey();
      Object value = ((MutableValueFlow) entry.getValue()).getValue();
      store.setValue(key, value);
    }

    iterator = Maps.toMap(store.pendingValues).entrySet().iterator();

    while (iterator.hasNext()) {
      entry = (Entry) iterator.next();
      String key = (String) entry.getKey();
      Object value = ((StateRegistry.StateProvider) entry.getValue()).saveState();
      store.setValue(key, value);
    }

    ConfigEntry[] entries;
    Map stateMap = store.state;
    // An empty state produces a zero-length ConfigEntry array, so the bundle is built from no
    // entries.
    if (stateMap.isEmpty()) {
      entries = new ConfigEntry[0];
    } else {
      Collection collection = new ArrayList(stateMap.size());
      Iterator stateIterator = stateMap.entrySet().iterator();

      while (stateIterator.hasNext()) {
        Entry stateEntry = (Entry) stateIterator.next();
        collection.add(ConfigEntryFactory.create((String) stateEntry.getKey(), stateEntry.getValue()));
      }

      entries = (ConfigEntry[]) collection.toArray(new ConfigEntry[0]);
    }

    // Arrays.copyOf hands bundleOf a fresh array of the same length. Validation runs on the
    // finished bundle before it is returned.
    Bundle bundle = Bundles.bundleOf((ConfigEntry[]) Arrays.copyOf(entries, entries.length));
    BundleValidator.validate(bundle);
    return bundle;
  }

  public final StateRegistry.StateProvider getBundleProvider() {
    return bundleProvider;
  }

  /**
   * The map is written before the flows, so a flow observer that reads the store sees the new
   * value. For example, setValue("lang", "en") stores "en" and then sets every flow registered
   * under "lang".
   */
  public final void setValue(String key, Object value) {
    state.put(key, value);

    MutableValueFlow<Object> valueFlow = (MutableValueFlow) observedValues.get(key);
    if (valueFlow != null) {
      valueFlow.setValue(value);
    }

    valueFlow = (MutableValueFlow) observedStates.get(key);
    if (valueFlow != null) {
      valueFlow.setValue(value);
    }
  }
}
