/*
 * Builds the single navigation request exposed by this class. The companion factory checks text
 * for null, then a private NavDirections class keeps isSplash and text. On each getArguments call,
 * that class copies both into a new Bundle under the keys "isSplash" and "text". Equality and
 * hashing cover those two fields; the action id is fixed per class.
 */
package com.example.inovativetranslator.ui.fragments.onBoardings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.resources.ResourceIds;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public abstract class OnBoardingDictionaryDirections {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    private static final class ToOnBoardingDictionaryAction implements NavDirections {
        /**
         * Assigned the same constant on every construction, so it is left out of equals and
         * hashCode.
         */
        private final int actionId;
        private final boolean isSplash;
        private final String text;

        public ToOnBoardingDictionaryAction(boolean isSplash, String text) {
            Intrinsics.checkNotNullParameter(text, "text");
            this.isSplash = isSplash;
            this.text = text;
            this.actionId = ResourceIds.actionOnBoardingCameraTranslationFragmentToOnBoardingDictionaryFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Written with putBoolean; the receiver must read it as a boolean under this exact
            // key.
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
            if (!(other instanceof ToOnBoardingDictionaryAction)) {
                return false;
            }
            ToOnBoardingDictionaryAction toOnBoardingDictionaryAction = (ToOnBoardingDictionaryAction) other;
            // The flag is compared before text; either mismatch returns false.
            if (this.isSplash != toOnBoardingDictionaryAction.isSplash) {
                return false;
            }
            return Intrinsics.areEqual(this.text, toOnBoardingDictionaryAction.text);
        }

        @Override
        public int hashCode() {
            // With isSplash false and text "a": 1237 * 31 + 97 = 38444.
            return (Boolean.hashCode(this.isSplash) * 31) + this.text.hashCode();
        }

        @Override
        public String toString() {
            return "ActionOnBoardingCameraTranslationFragmentToOnBoardingDictionaryFragment(isSplash=" + this.isSplash + ", text=" + this.text + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * A null text throws at this check, before the action object exists.
         */
        public final NavDirections toOnBoardingDictionary(boolean isSplash, String text) {
            Intrinsics.checkNotNullParameter(text, "text");
            return new ToOnBoardingDictionaryAction(isSplash, text);
        }
    }
}
