/*
 * Builds navigation directions for leaving the translate screen through a shared companion that
 * offers one factory per outgoing action. Actions without arguments return an
 * ActionOnlyNavDirections holding only a resource id. Actions with an argument return a private
 * class whose getArguments packs that value into a new Bundle under a fixed key. Each argument
 * class reports a fixed action id and bases equality, hashing and text on its argument alone, so
 * two directions built with the same argument compare equal.
 */
package com.example.inovativetranslator.ui.fragments;

import app.resources.ResourceIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public abstract class MyNewTranslateFragmentDirections {
    /**
     * Single shared factory instance. It is created with the marker-taking constructor, here
     * passed null, since the no-argument constructor is private.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Direction that carries a text string to the dictionary destination under the "text" key.
     */
    private static final class ActionToDictionaryFragment implements NavDirections {
        private final int actionId;

        private final String text;

        /**
         * A null text makes the Kotlin null check throw before any field is set. The action id is
         * the same constant for every instance.
         */
        public ActionToDictionaryFragment(String text) {
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
            this.actionId = ResourceIds.actionMyNewTranslateFragmentToDictionaryFragment;
        }

        @Override
        public Bundle getArguments() {
            // Builds a new Bundle on each call, so a receiver that changes it does not affect this
            // object or later calls.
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
            // Equality compares only text. actionId needs no check because it is the same constant
            // in every instance of this class.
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
            // Matches equals, since both depend only on text, which the constructor guarantees is
            // non-null.
            return this.text.hashCode();
        }

        @Override
        public String toString() {
            return "ActionMyNewTranslateFragmentToDictionaryFragment(text=" + this.text + ")";
        }
    }

    /**
     * Same shape as the dictionary direction, but its action id leads to the extended text
     * destination.
     */
    private static final class ActionToExtendedTextFragment implements NavDirections {
        private final int actionId;

        private final String text;

        public ActionToExtendedTextFragment(String text) {
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
            this.actionId = ResourceIds.actionMyNewTranslateFragmentToExtendedTextFragment;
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
            if (!(obj instanceof ActionToExtendedTextFragment)) {
                return false;
            }
            ActionToExtendedTextFragment other = (ActionToExtendedTextFragment) obj;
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
            return "ActionMyNewTranslateFragmentToExtendedTextFragment(text=" + this.text + ")";
        }
    }

    /**
     * Passes a sourceType string to the premium destination under the "sourceType" key. A null
     * value is rejected in the constructor.
     */
    private static final class ActionToPremiumMainFragment implements NavDirections {
        private final int actionId;

        private final String sourceType;

        public ActionToPremiumMainFragment(String sourceType) {
            Intrinsics.checkNotNullParameter(sourceType, "sourceType");
            this.sourceType = sourceType;
            this.actionId = ResourceIds.actionMyNewTranslateFragmentToPremiumMainFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("sourceType", this.sourceType);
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
            if (!(obj instanceof ActionToPremiumMainFragment)) {
                return false;
            }
            ActionToPremiumMainFragment other = (ActionToPremiumMainFragment) obj;
            if (Intrinsics.areEqual(this.sourceType, other.sourceType)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.sourceType.hashCode();
        }

        @Override
        public String toString() {
            return "ActionMyNewTranslateFragmentToPremiumMainFragment(sourceType=" + this.sourceType + ")";
        }
    }

    /**
     * Carries an int under the "type" key. Being a primitive, it needs no null check, and any int
     * value is accepted as is.
     */
    private static final class ActionToTranslationLanguageFragment implements NavDirections {
        private final int actionId;
        private final int type;

        public ActionToTranslationLanguageFragment(int type) {
            this.type = type;
            this.actionId = ResourceIds.actionMyNewTranslateFragmentToTranslationLanguageFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putInt("type", this.type);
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
            if (!(obj instanceof ActionToTranslationLanguageFragment)) {
                return false;
            }
            ActionToTranslationLanguageFragment other = (ActionToTranslationLanguageFragment) obj;
            // Plain int comparison, so equal type values mean equal directions.
            if (this.type == other.type) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The type value itself is the hash, e.g. type 2 hashes to 2.
            return this.type;
        }

        @Override
        public String toString() {
            return "ActionMyNewTranslateFragmentToTranslationLanguageFragment(type=" + this.type + ")";
        }
    }

    /**
     * Factory methods a fragment calls to get directions to pass to navigation. Each call returns
     * a new object.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * No arguments travel with these three actions, so an ActionOnlyNavDirections with just
         * the id is enough.
         */
        public final NavDirections actionToFirstOtherDestination() {
            return new ActionOnlyNavDirections(ResourceIds.actionMyNewTranslateFragmentToFirstOtherDestination);
        }

        public final NavDirections actionToSecondOtherDestination() {
            return new ActionOnlyNavDirections(ResourceIds.actionMyNewTranslateFragmentToSecondOtherDestination);
        }

        public final NavDirections actionToThirdOtherDestination() {
            return new ActionOnlyNavDirections(ResourceIds.actionMyNewTranslateFragmentToThirdOtherDestination);
        }

        /**
         * The null check here fails fast at the call site, before the constructor repeats it.
         */
        public final NavDirections actionToExtendedTextFragment(String text) {
            Intrinsics.checkNotNullParameter(text, "text");
            return new ActionToExtendedTextFragment(text);
        }

        public final NavDirections actionToPremiumMainFragment(String sourceType) {
            Intrinsics.checkNotNullParameter(sourceType, "sourceType");
            return new ActionToPremiumMainFragment(sourceType);
        }

        /**
         * There is no validation on type: whatever int is passed ends up in the Bundle.
         */
        public final NavDirections actionToTranslationLanguageFragment(int type) {
            return new ActionToTranslationLanguageFragment(type);
        }

        public final NavDirections actionToDictionaryFragment(String text) {
            Intrinsics.checkNotNullParameter(text, "text");
            return new ActionToDictionaryFragment(text);
        }
    }
}
