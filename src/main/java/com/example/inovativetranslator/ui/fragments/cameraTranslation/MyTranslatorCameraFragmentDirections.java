/*
 * Builds the navigation requests that leave the camera translation screen. One goes to the
 * translation-language destination with an int type. The other goes to the image-to-text
 * translation destination with a text string and a URI held as a string. The shared actions
 * factory checks that string arguments are non-null, then wraps the values in immutable
 * NavDirections objects whose fixed action ids come from ResourceIds. The navigation component
 * reads each object's action id and a freshly built argument Bundle, and equality depends on the
 * arguments alone.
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

public abstract class MyTranslatorCameraFragmentDirections {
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
    public final NavDirections toImageToTextTranslationFragment(@NotNull String text, @NotNull
    String uriString) {
      // Checked in parameter order, so if both are null the exception names text; empty strings
      // pass.
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(uriString, "uriString");
      return new ActionToImageToTextTranslationFragment(text, uriString);
    }
  }

  private static final class ActionToTranslationLanguageFragment implements NavDirections {
    private final int actionId;

    private final int type;

    public ActionToTranslationLanguageFragment(int type) {
      this.type = type;
      // The id is the same for every instance of this class, so equals and hashCode below need not
      // compare it.
      this.actionId = ResourceIds.action_myTranslatorCameraFragment_to_translationLanguageFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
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
      return Integer.hashCode(type);
    }

    @Override
    public String toString() {
      return "ActionMyTranslatorCameraFragmentToTranslationLanguageFragment(type=" + this.type + ")";
    }
  }

  private static final class ActionToImageToTextTranslationFragment implements NavDirections {
    private final int actionId;

    @NotNull
    private final String text;

    @NotNull
    private final String uriString;

    public ActionToImageToTextTranslationFragment(@NotNull String text, @NotNull String uriString) {
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(uriString, "uriString");
      this.text = text;
      this.uriString = uriString;
      this.actionId = ResourceIds.action_myTranslatorCameraFragment_to_imageToTextTranslationFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Both values are non-null here, so the Bundle never holds a null entry under "text" or
      // "uriString".
      __outBundle.putString("text", this.text);
      __outBundle.putString("uriString", this.uriString);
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
      ActionToImageToTextTranslationFragment that = (ActionToImageToTextTranslationFragment) object;
      // Intrinsics.areEqual compares with equals, so two actions built from equal but distinct
      // String objects match; both fields must agree.
      if (!Intrinsics.areEqual(this.text, that.text)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.uriString, that.uriString)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // This uses the usual 31-multiplier mix, and order matters. With text "a" (hash 97) and
      // uriString "b" (hash 98) the result is 31 * 97 + 98 = 3105. Swapped, it is 31 * 98 + 97 =
      // 3135. Overflow simply wraps, which keeps the result a valid int.
      int result = text.hashCode();
      result = 31 * result + uriString.hashCode();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMyTranslatorCameraFragmentToImageToTextTranslationFragment(text=" + this.text + ", uriString=" + this.uriString + ")";
    }
  }
}
