/*
 * Builds the navigation requests that leave the conversation screen. The request to the
 * translation-language destination carries an int type through a small value class. The two others
 * carry no arguments and are plain ActionOnlyNavDirections holding just an action id from
 * ResourceIds.
 */
package com.example.inovativetranslator.ui.fragments.conversation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources.ResourceIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MyConversationFragmentDirections {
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
    public final NavDirections toTranslationLanguageFragment(int type) {
      return new ActionToTranslationLanguageFragment(type);
    }

    @NonNull
    public final NavDirections toPrimaryDestination() {
      // ActionOnlyNavDirections carries only the action id with an empty argument Bundle, so there
      // is nothing to check; a new object is returned on each call.
      return new ActionOnlyNavDirections(ResourceIds.action_myConversationFragment_to_primaryDestination);
    }

    @NonNull
    public final NavDirections toSecondaryDestination() {
      return new ActionOnlyNavDirections(ResourceIds.action_myConversationFragment_to_secondaryDestination);
    }
  }

  private static final class ActionToTranslationLanguageFragment implements NavDirections {
    private final int actionId;

    private final int type;

    public ActionToTranslationLanguageFragment(int type) {
      this.type = type;
      // Every instance gets this same id, which is why equals and hashCode look only at type.
      this.actionId = ResourceIds.action_myConversationFragment_to_translationLanguageFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Only "type" is sent; building a new Bundle per call means changes to the returned one
      // never reach this action.
      __outBundle.putInt("type", this.type);
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return this.actionId;
    }

    @Override
    public boolean equals(@Nullable Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToTranslationLanguageFragment that = (ActionToTranslationLanguageFragment) object;
      if (this.type != that.type) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // The int is its own hash, so type 0 hashes to 0 and type 1 to 1, consistent with equals.
      return Integer.hashCode(type);
    }

    @Override
    public String toString() {
      return "ActionMyConversationFragmentToTranslationLanguageFragment(type=" + this.type + ")";
    }
  }
}
