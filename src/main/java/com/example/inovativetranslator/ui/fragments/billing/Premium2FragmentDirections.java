/*
 * Builds navigation directions for leaving the second premium screen. The companion's eight
 * argument-free factories return ActionOnlyNavDirections identified only by a resource id. The
 * translate and dictionary factories return private classes that copy their non-null strings into
 * a new Bundle under fixed keys. Equality, hashing and text of those classes depend on the strings
 * alone.
 */
package com.example.inovativetranslator.ui.fragments.billing;

import app.resources.ResourceIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public abstract class Premium2FragmentDirections {
    /**
     * Shared factory: fragments call its methods rather than constructing directions themselves.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Dictionary direction that sends one text string under the "text" key, with the action id
     * taken from this screen's resource ids.
     */
    private static final class ActionToDictionaryFragment implements NavDirections {
        private final int actionId;

        private final String text;

        public ActionToDictionaryFragment(String text) {
            // A null text throws here, so hashCode can call text.hashCode without its own null
            // check.
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
            this.actionId = ResourceIds.actionPremium2FragmentToDictionaryFragment;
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
            return "ActionPremium2FragmentToDictionaryFragment(text=" + this.text + ")";
        }
    }

    /**
     * Translate direction carrying text and extractedText, both of which must be non-null.
     */
    private static final class ActionToMyNewTranslateFragment implements NavDirections {
        private final int actionId;

        private final String extractedText;

        private final String text;

        public ActionToMyNewTranslateFragment(String text, String extractedText) {
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(extractedText, "extractedText");
            this.text = text;
            this.extractedText = extractedText;
            this.actionId = ResourceIds.actionPremium2FragmentToMyNewTranslateFragment;
        }

        @Override
        public Bundle getArguments() {
            // Each call creates a new Bundle holding both strings, under "extractedText" and
            // "text".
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
            // Stops at the first differing field. Two directions are equal only when both strings
            // match.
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
            // For example, text hashing to 10 and extractedText to 5 gives 10*31+5 = 315. Swapping
            // the two strings generally changes the hash.
            return (this.text.hashCode() * 31) + this.extractedText.hashCode();
        }

        @Override
        public String toString() {
            return "ActionPremium2FragmentToMyNewTranslateFragment(text=" + this.text + ", extractedText=" + this.extractedText + ")";
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Each of these methods wraps a different resource id, so the action id is the only thing
         * that sets them apart.
         */
        public final NavDirections actionToSecondOtherDestination() {
            return new ActionOnlyNavDirections(ResourceIds.actionPremium2FragmentToSecondOtherDestination);
        }

        public final NavDirections actionToThirdOtherDestination() {
            return new ActionOnlyNavDirections(ResourceIds.actionPremium2FragmentToThirdOtherDestination);
        }

        public final NavDirections actionToFourthOtherDestination() {
            return new ActionOnlyNavDirections(ResourceIds.actionPremium2FragmentToFourthOtherDestination);
        }

        public final NavDirections actionToFifthOtherDestination() {
            return new ActionOnlyNavDirections(ResourceIds.actionPremium2FragmentToFifthOtherDestination);
        }

        public final NavDirections actionToSixthOtherDestination() {
            return new ActionOnlyNavDirections(ResourceIds.actionPremium2FragmentToSixthOtherDestination);
        }

        public final NavDirections actionToSeventhOtherDestination() {
            return new ActionOnlyNavDirections(ResourceIds.actionPremium2FragmentToSeventhOtherDestination);
        }

        public final NavDirections actionToEighthOtherDestination() {
            return new ActionOnlyNavDirections(ResourceIds.actionPremium2FragmentToEighthOtherDestination);
        }

        /**
         * Listed last, but it behaves like the others: a new ActionOnlyNavDirections with its own
         * resource id.
         */
        public final NavDirections actionToFirstOtherDestination() {
            return new ActionOnlyNavDirections(ResourceIds.actionPremium2FragmentToFirstOtherDestination);
        }

        /**
         * Checks both strings here, text first, before delegating to the constructor.
         */
        public final NavDirections actionToMyNewTranslateFragment(String text, String extractedText) {
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(extractedText, "extractedText");
            return new ActionToMyNewTranslateFragment(text, extractedText);
        }

        public final NavDirections actionToDictionaryFragment(String text) {
            Intrinsics.checkNotNullParameter(text, "text");
            return new ActionToDictionaryFragment(text);
        }
    }
}
