/*
 * Builds the single navigation request exposed by this class. The companion factory checks text
 * for null and passes it, with the isSplash flag, to a private NavDirections class. That class's
 * getArguments writes both values into a new Bundle under "isSplash" and "text". Equality and
 * hashing cover only those two fields.
 */
package com.example.inovativetranslator.ui.fragments.onBoardings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.resources.ResourceIds;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public abstract class CameraTranslationOnBoardingDirections {
    /**
     * Instance created when the class loads; the factory is called through it.
     */
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    private static final class ToMyTranslatorCameraAction implements NavDirections {
        private final int actionId;
        private final boolean isSplash;
        private final String text;

        public ToMyTranslatorCameraAction(boolean isSplash, String text) {
            Intrinsics.checkNotNullParameter(text, "text");
            this.isSplash = isSplash;
            this.text = text;
            // The same constant for every instance, which is why equals and hashCode ignore it.
            this.actionId = ResourceIds.actionOnBoardingCameraTranslationFragmentToMyTranslatorCameraFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Written with putBoolean, so it must be read back as a boolean under this exact key.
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
            if (!(other instanceof ToMyTranslatorCameraAction)) {
                return false;
            }
            ToMyTranslatorCameraAction toMyTranslatorCameraAction = (ToMyTranslatorCameraAction) other;
            // Compares the boolean first, then text; both must match for equality.
            if (this.isSplash != toMyTranslatorCameraAction.isSplash) {
                return false;
            }
            return Intrinsics.areEqual(this.text, toMyTranslatorCameraAction.text);
        }

        @Override
        public int hashCode() {
            // For isSplash true and text "a": 1231 * 31 + 97 = 38258, built from the same fields
            // equals uses.
            return (Boolean.hashCode(this.isSplash) * 31) + this.text.hashCode();
        }

        @Override
        public String toString() {
            return "ActionOnBoardingCameraTranslationFragmentToMyTranslatorCameraFragment(isSplash=" + this.isSplash + ", text=" + this.text + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * A null text throws here; isSplash may be either value.
         */
        public final NavDirections toMyTranslatorCamera(boolean isSplash, String text) {
            Intrinsics.checkNotNullParameter(text, "text");
            return new ToMyTranslatorCameraAction(isSplash, text);
        }
    }
}
