/*
 * Builds the navigation requests that leave the image-to-text translation screen. One goes to the
 * translation-language destination and carries an int type. The other goes to the premium main
 * destination and carries a sourceType string. Callers go through the shared actions factory,
 * which wraps each argument in a small immutable NavDirections object. The navigation component
 * then reads that object's action id and argument Bundle. Equality and hashing look only at the
 * argument, so two requests for one target with equal values are interchangeable.
 */
package com.example.inovativetranslator.ui.fragments.cameraTranslation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import org.jetbrains.annotations.NotNull;

import app.resources.ResourceIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ImageToTextTranslationFragmentDirections {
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
    public final NavDirections toPremiumMainFragment(@NotNull String sourceType) {
      // Only null is rejected, with an exception naming the parameter; an empty string is passed
      // on as is.
      Intrinsics.checkNotNullParameter(sourceType, "sourceType");
      return new ActionToPremiumMainFragment(sourceType);
    }
  }

  private static final class ActionToTranslationLanguageFragment implements NavDirections {
    private final int actionId;

    private final int type;

    public ActionToTranslationLanguageFragment(int type) {
      this.type = type;
      this.actionId = ResourceIds.action_imageToTextTranslationFragment_to_translationLanguageFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a caller that changes the returned arguments cannot
      // alter this action; the value travels under the key "type".
      Bundle __outBundle = new Bundle();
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
      // getClass() is used rather than instanceof, so only another object of this exact class can
      // match; since every instance gets the same action id, comparing type alone decides
      // equality.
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
      // Integer.hashCode returns the int itself, so type 3 hashes to 3, which agrees with equals
      // looking only at type.
      return Integer.hashCode(type);
    }

    @Override
    public String toString() {
      return "ActionImageToTextTranslationFragmentToTranslationLanguageFragment(type=" + this.type + ")";
    }
  }

  private static final class ActionToPremiumMainFragment implements NavDirections {
    private final int actionId;

    @NotNull
    private final String sourceType;

    public ActionToPremiumMainFragment(@NotNull String sourceType) {
      Intrinsics.checkNotNullParameter(sourceType, "sourceType");
      this.sourceType = sourceType;
      this.actionId = ResourceIds.action_imageToTextTranslationFragment_to_premiumMainFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      __outBundle.putString("sourceType", this.sourceType);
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
      ActionToPremiumMainFragment that = (ActionToPremiumMainFragment) object;
      if (!Intrinsics.areEqual(this.sourceType, that.sourceType)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // sourceType is non-null after the constructor check, so calling hashCode on it directly
      // cannot throw; equal strings give equal hashes, as equals requires.
      return sourceType.hashCode();
    }

    @Override
    public String toString() {
      return "ActionImageToTextTranslationFragmentToPremiumMainFragment(sourceType=" + this.sourceType + ")";
    }
  }
}
