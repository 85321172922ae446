/*
 * Builds the single navigation request exposed by this class. The companion factory checks both
 * strings for null and wraps them in a private NavDirections class with a fixed action id. On each
 * getArguments call, that class writes text and extractedText into a new Bundle. Two requests are
 * equal, and hash alike, when both strings match.
 */
package com.example.inovativetranslator.ui.fragments.onBoardings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.resources.ResourceIds;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public abstract class OnBoardingWelcomeDirections {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    private static final class ToMyNewTranslateAction implements NavDirections {
        /**
         * Same constant for every instance, so equals and hashCode leave it out.
         */
        private final int actionId;
        private final String extractedText;
        private final String text;

        public ToMyNewTranslateAction(String text, String extractedText) {
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(extractedText, "extractedText");
            this.text = text;
            this.extractedText = extractedText;
            this.actionId = ResourceIds.actionWelcomeFragmentToMyNewTranslateFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Both values use putString under literal keys; put order does not matter for later
            // lookups by key.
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
            if (!(other instanceof ToMyNewTranslateAction)) {
                return false;
            }
            ToMyNewTranslateAction toMyNewTranslateAction = (ToMyNewTranslateAction) other;
            // text is compared first, then extractedText; the first mismatch returns false.
            if (!Intrinsics.areEqual(this.text, toMyNewTranslateAction.text)) {
                return false;
            }
            return Intrinsics.areEqual(this.extractedText, toMyNewTranslateAction.extractedText);
        }

        @Override
        public int hashCode() {
            // For text "x" and extractedText "y": 120 * 31 + 121 = 3841, in the same field order
            // equals uses.
            return (this.text.hashCode() * 31) + this.extractedText.hashCode();
        }

        @Override
        public String toString() {
            return "ActionWelcomeFragmentToMyNewTranslateFragment(text=" + this.text + ", extractedText=" + this.extractedText + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Parameter order is text then extractedText; swapping them at a call site still compiles
         * but swaps the stored values.
         */
        public final NavDirections toMyNewTranslate(String text, String extractedText) {
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(extractedText, "extractedText");
            return new ToMyNewTranslateAction(text, extractedText);
        }
    }
}
