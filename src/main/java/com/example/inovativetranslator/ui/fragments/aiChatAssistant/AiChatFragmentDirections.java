/*
 * Builds navigation directions for leaving the AI chat screen through a shared companion. Both
 * factories return private classes that put one argument into a fresh Bundle under a fixed key and
 * report a fixed action id. Equality, hashing and text depend only on that argument.
 */
package com.example.inovativetranslator.ui.fragments.aiChatAssistant;

import app.resources.ResourceIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public abstract class AiChatFragmentDirections {
    /**
     * Shared factory instance, created once through the marker constructor with null.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Carries a non-null sourceType string to the premium destination under the "sourceType" key.
     */
    private static final class ActionToPremiumMainFragment implements NavDirections {
        private final int actionId;

        private final String sourceType;

        public ActionToPremiumMainFragment(String sourceType) {
            // Throws on null before any field is assigned, so getArguments and hashCode can rely
            // on a non-null value.
            Intrinsics.checkNotNullParameter(sourceType, "sourceType");
            this.sourceType = sourceType;
            this.actionId = ResourceIds.actionAiChatFragmentToPremiumMainFragment;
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
            // actionId is the same for every instance, so only sourceType decides equality.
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
            return "ActionAiChatFragmentToPremiumMainFragment(sourceType=" + this.sourceType + ")";
        }
    }

    /**
     * Carries an int under the "type" key. Any value is accepted, with no range check.
     */
    private static final class ActionToTranslationLanguageFragment implements NavDirections {
        private final int actionId;
        private final int type;

        public ActionToTranslationLanguageFragment(int type) {
            this.type = type;
            this.actionId = ResourceIds.actionAiChatFragmentToTranslationLanguageFragment;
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
            if (this.type == other.type) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Returns type itself, matching equals, which compares only type. For example, two
            // directions with type 1 are equal and both hash to 1.
            return this.type;
        }

        @Override
        public String toString() {
            return "ActionAiChatFragmentToTranslationLanguageFragment(type=" + this.type + ")";
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Checks for null at the call site, and the constructor checks again.
         */
        public final NavDirections actionToPremiumMainFragment(String sourceType) {
            Intrinsics.checkNotNullParameter(sourceType, "sourceType");
            return new ActionToPremiumMainFragment(sourceType);
        }

        /**
         * Each call builds a new direction object; nothing is cached.
         */
        public final NavDirections actionToTranslationLanguageFragment(int type) {
            return new ActionToTranslationLanguageFragment(type);
        }
    }
}
