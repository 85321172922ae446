/*
 * Supplies the two argument-free navigation actions that leave the dictionary screen, toward a
 * primary and a secondary destination, through the shared actions factory.
 */
package com.example.inovativetranslator.ui.fragments.dictionary;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources.ResourceIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DictionaryFragmentDirections {
  @NonNull
  public static final ActionFactory actions = new ActionFactory(null);

  public static final class ActionFactory {
    // Used by the static initializer of the enclosing class.
    public ActionFactory(DefaultConstructorMarker marker) {
      this();
    }

    private ActionFactory() {
    }

    @NonNull
    public final NavDirections toPrimaryDestination() {
      // Each call builds a new ActionOnlyNavDirections holding just the action id, so there are no
      // arguments to check or copy.
      return new ActionOnlyNavDirections(ResourceIds.action_dictionaryFragment_to_primaryDestination);
    }

    @NonNull
    public final NavDirections toSecondaryDestination() {
      return new ActionOnlyNavDirections(ResourceIds.action_dictionaryFragment_to_secondaryDestination);
    }
  }
}
