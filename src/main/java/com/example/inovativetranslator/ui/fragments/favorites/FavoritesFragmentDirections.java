/*
 * Builds the only navigation request this class offers. Companion.toMyTranslate checks its two
 * strings for null and wraps them in a ToMyTranslateAction. That action holds a fixed action id
 * and copies both strings into a new Bundle each time getArguments is called. Two requests are
 * equal, and hash alike, exactly when their text and extractedText match.
 */
package com.example.inovativetranslator.ui.fragments.favorites;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.resources.ResourceIds;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public abstract class FavoritesFragmentDirections {
    /**
     * Instance created when the class loads; callers reach the factory through this field.
     */
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    private static final class ToMyTranslateAction implements NavDirections {
        private final int actionId;
        private final String extractedText;
        private final String text;

        public ToMyTranslateAction(String text, String extractedText) {
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(extractedText, "extractedText");
            this.text = text;
            this.extractedText = extractedText;
            // Every instance gets this same constant, which is why equals and hashCode leave it
            // out.
            this.actionId = ResourceIds.actionMyTranslatorFavoritesToMyTranslateFragment;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so a receiver that edits the returned arguments
            // cannot change this action or later calls.
            Bundle bundle = new Bundle();
            bundle.putString("extractedText", this.extractedText);
            bundle.putString("text", this.text);
            return bundle;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ToMyTranslateAction)) {
                return false;
            }
            ToMyTranslateAction toMyTranslateAction = (ToMyTranslateAction) other;
            // text is compared first, then extractedText; the first mismatch returns false.
            if (!Intrinsics.areEqual(this.text, toMyTranslateAction.text)) {
                return false;
            }
            return Intrinsics.areEqual(this.extractedText, toMyTranslateAction.extractedText);
        }

        @Override
        public int hashCode() {
            // Uses the same fields as equals, so equal actions hash alike; for text "a" and
            // extractedText "b" this gives 97 * 31 + 98 = 3105.
            return (this.text.hashCode() * 31) + this.extractedText.hashCode();
        }

        @Override
        public String toString() {
            return "ActionMyTranslatorFavoritesToMyTranslateFragment(text=" + this.text + ", extractedText=" + this.extractedText + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * A null for either argument throws at these checks, before any action object is built.
         */
        public final NavDirections toMyTranslate(String text, String extractedText) {
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(extractedText, "extractedText");
            return new ToMyTranslateAction(text, extractedText);
        }
    }
}
