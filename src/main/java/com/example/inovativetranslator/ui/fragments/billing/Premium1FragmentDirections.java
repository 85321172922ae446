/*
 * Builds navigation directions for leaving the first premium screen through a shared companion.
 * Eight argument-free actions return ActionOnlyNavDirections with only a resource id. The
 * dictionary action sends one text string and the translate action sends two strings, each in a
 * new Bundle under fixed keys. The argument classes derive equals, hashCode and toString from
 * their arguments only, because their action id never varies.
 */
package com.example.inovativetranslator.ui.fragments.billing;

import app.resources.ResourceIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public abstract class Premium1FragmentDirections {
    /**
     * Single factory instance, built through the marker constructor.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Carries text under the "text" key. A null value is rejected in the constructor.
     */
    private static final class ActionToDictionaryFragment implements NavDirections {
        private final int actionId;

        private final String text;

        public ActionToDictionaryFragment(String text) {
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
            this.actionId = ResourceIds.actionPremium1FragmentToDictionaryFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("text", this.text);
            return bundle;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Only text is compared, since actionId is constant for this class.
            if (!(obj instanceof ActionToDictionaryFragment)) {
                return false;
            }
            ActionToDictionaryFragment other = (ActionToDictionaryFragment) obj;
            if (Intrinsics.areEqual(this.text, other.text)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.text.hashCode();
        }

        @Override
        public String toString() {
            return "ActionPremium1FragmentToDictionaryFragment(text=" + this.text + ")";
        }
    }

    /**
     * Carries two non-null strings, text and extractedText, to the translate destination.
     */
    private static final class ActionToMyNewTranslateFragment implements NavDirections {
        private final int actionId;

        private final String extractedText;

        private final String text;

        /**
         * Both null checks run before any assignment, so a null in either argument throws before
         * anything is stored.
         */
        public ActionToMyNewTranslateFragment(String text, String extractedText) {
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(extractedText, "extractedText");
            this.text = text;
            this.extractedText = extractedText;
            this.actionId = ResourceIds.actionPremium1FragmentToMyNewTranslateFragment;
        }

        @Override
        public Bundle getArguments() {
            // The receiving destination must read these fixed keys by the same names. Insertion
            // order makes no difference to Bundle lookup.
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
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionToMyNewTranslateFragment)) {
                return false;
            }
            ActionToMyNewTranslateFragment other = (ActionToMyNewTranslateFragment) obj;
            // Both strings must match. text is checked first, and a mismatch returns at once.
            if (!Intrinsics.areEqual(this.text, other.text)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.extractedText, other.extractedText)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the two hashes with a multiplier of 31. If text hashes to 1 and
            // extractedText to 2, the result is 1*31+2 = 33; int overflow simply wraps.
            return (this.text.hashCode() * 31) + this.extractedText.hashCode();
        }

        @Override
        public String toString() {
            return "ActionPremium1FragmentToMyNewTranslateFragment(text=" + this.text + ", extractedText=" + this.extractedText + ")";
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Argument-free actions. Each returns a new ActionOnlyNavDirections that differs only in
         * its resource id.
         */
        public final NavDirections actionToFirstOtherDestination() {
            return new ActionOnlyNavDirections(ResourceIds.actionPremium1FragmentToFirstOtherDestination);
        }

        public final NavDirections actionToSecondOtherDestination() {
            return new ActionOnlyNavDirections(ResourceIds.actionPremium1FragmentToSecondOtherDestination);
        }

        public final NavDirections actionToThirdOtherDestination() {
            return new ActionOnlyNavDirections(ResourceIds.actionPremium1FragmentToThirdOtherDestination);
        }

        public final NavDirections actionToFourthOtherDestination() {
            return new ActionOnlyNavDirections(ResourceIds.actionPremium1FragmentToFourthOtherDestination);
        }

        public final NavDirections actionToFifthOtherDestination() {
            return new ActionOnlyNavDirections(ResourceIds.actionPremium1FragmentToFifthOtherDestination);
        }

        public final NavDirections actionToSixthOtherDestination() {
            return new ActionOnlyNavDirections(ResourceIds.actionPremium1FragmentToSixthOtherDestination);
        }

        public final NavDirections actionToSeventhOtherDestination() {
            return new ActionOnlyNavDirections(ResourceIds.actionPremium1FragmentToSeventhOtherDestination);
        }

        public final NavDirections actionToEighthOtherDestination() {
            return new ActionOnlyNavDirections(ResourceIds.actionPremium1FragmentToEighthOtherDestination);
        }

        /**
         * The null checks fail at the call site before the constructor repeats them, text first,
         * then extractedText.
         */
        public final NavDirections actionToMyNewTranslateFragment(String text, String extractedText) {
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(extractedText, "extractedText");
            return new ActionToMyNewTranslateFragment(text, extractedText);
        }

        /**
         * Returns a dictionary direction for the given non-null text.
         */
        public final NavDirections actionToDictionaryFragment(String text) {
            Intrinsics.checkNotNullParameter(text, "text");
            return new ActionToDictionaryFragment(text);
        }
    }
}
