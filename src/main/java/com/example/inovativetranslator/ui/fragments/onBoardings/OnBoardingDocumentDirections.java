/*
 * Builds the single navigation request exposed by this class. The companion factory rejects a null
 * text and wraps it, with the isSplash flag, in a private NavDirections class. That class hands
 * both values to the navigator in a new Bundle on each getArguments call. Two requests are equal
 * only when both the flag and the text match.
 */
package com.example.inovativetranslator.ui.fragments.onBoardings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.resources.ResourceIds;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public abstract class OnBoardingDocumentDirections {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    private static final class ToDocumentUploadAction implements NavDirections {
        /**
         * Same constant for every instance, so it plays no part in equality.
         */
        private final int actionId;
        private final boolean isSplash;
        private final String text;

        public ToDocumentUploadAction(boolean isSplash, String text) {
            Intrinsics.checkNotNullParameter(text, "text");
            this.isSplash = isSplash;
            this.text = text;
            this.actionId = ResourceIds.actionOnBoardingCameraTranslationFragmentToDocumentUploadFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Keys are literal names; renaming one here changes what the receiver finds under that
            // name.
            bundle.putBoolean("isSplash", this.isSplash);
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
            if (!(other instanceof ToDocumentUploadAction)) {
                return false;
            }
            ToDocumentUploadAction toDocumentUploadAction = (ToDocumentUploadAction) other;
            // The flag is checked before text; the first mismatch returns false.
            if (this.isSplash != toDocumentUploadAction.isSplash) {
                return false;
            }
            return Intrinsics.areEqual(this.text, toDocumentUploadAction.text);
        }

        @Override
        public int hashCode() {
            // With isSplash true and text "b": 1231 * 31 + 98 = 38259.
            return (Boolean.hashCode(this.isSplash) * 31) + this.text.hashCode();
        }

        @Override
        public String toString() {
            return "ActionOnBoardingCameraTranslationFragmentToDocumentUploadFragment(isSplash=" + this.isSplash + ", text=" + this.text + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * A null text throws here, before the constructor repeats the same check.
         */
        public final NavDirections toDocumentUpload(boolean isSplash, String text) {
            Intrinsics.checkNotNullParameter(text, "text");
            return new ToDocumentUploadAction(isSplash, text);
        }
    }
}
