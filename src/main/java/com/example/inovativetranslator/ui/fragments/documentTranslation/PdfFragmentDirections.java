/*
 * Builds the single navigation request that leaves the PDF screen, toward the translate
 * destination with a text and an extractedText string. The shared actions factory rejects null
 * strings and wraps them in an immutable NavDirections whose action id comes from ResourceIds. The
 * navigation component then reads that id and a Bundle rebuilt on each call.
 */
package com.example.inovativetranslator.ui.fragments.documentTranslation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import org.jetbrains.annotations.NotNull;

import app.resources.ResourceIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PdfFragmentDirections {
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
    public final NavDirections toMyTranslateFragment(@NotNull String text,
        @NotNull String extractedText) {
      // Checked in parameter order, so if both are null the exception names text; empty strings
      // are accepted.
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(extractedText, "extractedText");
      return new ActionToMyTranslateFragment(text, extractedText);
    }
  }

  private static final class ActionToMyTranslateFragment implements NavDirections {
    private final int actionId;

    @NotNull
    private final String text;

    @NotNull
    private final String extractedText;

    public ActionToMyTranslateFragment(@NotNull String text, @NotNull String extractedText) {
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(extractedText, "extractedText");
      this.text = text;
      this.extractedText = extractedText;
      // The same id for every instance, so equals and hashCode compare only the two strings.
      this.actionId = ResourceIds.action_pdfFragment_to_myTranslateFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Both values are non-null, so the Bundle always holds two string entries, under
      // "extractedText" and "text".
      Bundle __outBundle = new Bundle();
      __outBundle.putString("extractedText", this.extractedText);
      __outBundle.putString("text", this.text);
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
      ActionToMyTranslateFragment that = (ActionToMyTranslateFragment) object;
      // Both strings must match by equals; one differing field makes the actions unequal.
      if (!Intrinsics.areEqual(this.text, that.text)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.extractedText, that.extractedText)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With text "a" (hash 97) and extractedText "b" (hash 98) the result is 31 * 97 + 98 = 3105.
      // Swapped, it is 31 * 98 + 97 = 3135.
      int result = text.hashCode();
      result = 31 * result + extractedText.hashCode();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPdfFragmentToMyTranslateFragment(text=" + this.text + ", extractedText=" + this.extractedText + ")";
    }
  }
}
