/*
 * Builds the three navigation requests that leave the document translation screen. The first goes
 * to the translation-language destination with an int type. The second goes to the PDF destination
 * with a url string. The third goes to the new-translate destination with a text and an
 * extractedText string. The shared actions factory rejects null strings, then wraps the values in
 * immutable NavDirections objects whose action ids are fixed per class from ResourceIds. The
 * navigation component reads each object's action id and an argument Bundle rebuilt on every call,
 * and equals and hashCode consider only the argument values.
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

public abstract class DocumentTranslationFragmentDirections {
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
    public final NavDirections toPdfFragment(@NotNull String url) {
      // Only null is rejected; an empty or malformed url is stored and passed on unchanged.
      Intrinsics.checkNotNullParameter(url, "url");
      return new ActionToPdfFragment(url);
    }

    @NonNull
    public final NavDirections toMyNewTranslateFragment(@NotNull String text,
        @NotNull String extractedText) {
      // Checked in parameter order, so if both strings are null the exception names text.
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(extractedText, "extractedText");
      return new ActionToMyNewTranslateFragment(text, extractedText);
    }
  }

  private static final class ActionToTranslationLanguageFragment implements NavDirections {
    private final int actionId;

    private final int type;

    public ActionToTranslationLanguageFragment(int type) {
      this.type = type;
      // The same id for every instance, so comparing type alone is enough for equality.
      this.actionId = ResourceIds.action_documentTranslationFragment_to_translationLanguageFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // A new Bundle per call keeps the stored type out of reach of callers that edit the returned
      // arguments.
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
      // The int is its own hash: type 5 hashes to 5.
      return Integer.hashCode(type);
    }

    @Override
    public String toString() {
      return "ActionDocumentTranslationFragmentToTranslationLanguageFragment(type=" + this.type + ")";
    }
  }

  private static final class ActionToPdfFragment implements NavDirections {
    private final int actionId;

    @NotNull
    private final String url;

    public ActionToPdfFragment(@NotNull String url) {
      // Repeats the factory's null check, so any other way of building this action fails in the
      // same way on a null url.
      Intrinsics.checkNotNullParameter(url, "url");
      this.url = url;
      this.actionId = ResourceIds.action_documentTranslationFragment_to_pdfFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The single argument goes under the key "url"; it is never null here.
      __outBundle.putString("url", this.url);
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
      ActionToPdfFragment that = (ActionToPdfFragment) object;
      // Equal but distinct String objects count as equal, so two requests for the same url match.
      if (!Intrinsics.areEqual(this.url, that.url)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // url is non-null after the constructor check, so this call cannot throw.
      return url.hashCode();
    }

    @Override
    public String toString() {
      return "ActionDocumentTranslationFragmentToPdfFragment(url=" + this.url + ")";
    }
  }

  private static final class ActionToMyNewTranslateFragment implements NavDirections {
    private final int actionId;

    @NotNull
    private final String text;

    @NotNull
    private final String extractedText;

    public ActionToMyNewTranslateFragment(@NotNull String text, @NotNull String extractedText) {
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(extractedText, "extractedText");
      this.text = text;
      this.extractedText = extractedText;
      this.actionId = ResourceIds.action_documentTranslationFragment_to_myNewTranslateFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Bundle entries are looked up by key, so putting extractedText before text here, unlike
      // equals and toString, changes nothing in what the Bundle holds.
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
      ActionToMyNewTranslateFragment that = (ActionToMyNewTranslateFragment) object;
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
      // Order matters in this mix. With text "x" (hash 120) and extractedText "y" (hash 121) the
      // result is 31 * 120 + 121 = 3841. Swapped, it is 31 * 121 + 120 = 3871, so the two cases
      // stay distinct.
      int result = text.hashCode();
      result = 31 * result + extractedText.hashCode();
      return result;
    }

    @Override
    public String toString() {
      // Both strings are printed in full, so a long extracted text gives an equally long string
      // here.
      return "ActionDocumentTranslationFragmentToMyNewTranslateFragment(text=" + this.text + ", extractedText=" + this.extractedText + ")";
    }
  }
}
