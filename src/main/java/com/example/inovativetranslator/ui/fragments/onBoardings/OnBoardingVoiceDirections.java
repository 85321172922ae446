/*
 * Builds the two navigation requests offered here. toDefaultScreen returns an
 * ActionOnlyNavDirections holding only an action id. toMyConversation checks text for null and
 * wraps it, with the isSplash flag, in a private NavDirections class. That class copies both
 * values into a new Bundle on each getArguments call. Its equals and hashCode cover isSplash and
 * text only.
 */
package com.example.inovativetranslator.ui.fragments.onBoardings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.resources.ResourceIds;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public abstract class OnBoardingVoiceDirections {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    private static final class ToMyConversationAction implements NavDirections {
        private final int actionId;
        /**
         * A primitive flag, so only text needs a null check.
         */
        private final boolean isSplash;
        private final String text;

        public ToMyConversationAction(boolean isSplash, String text) {
            Intrinsics.checkNotNullParameter(text, "text");
            this.isSplash = isSplash;
            this.text = text;
            this.actionId = ResourceIds.actionMyOnBoardingVoiceTranslationFragmentToMyConversationFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Written with putBoolean; it must be read back as a boolean under "isSplash".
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
            if (!(other instanceof ToMyConversationAction)) {
                return false;
            }
            ToMyConversationAction toMyConversationAction = (ToMyConversationAction) other;
            // Flag first, then text; either mismatch makes the actions unequal.
            if (this.isSplash != toMyConversationAction.isSplash) {
                return false;
            }
            return Intrinsics.areEqual(this.text, toMyConversationAction.text);
        }

        @Override
        public int hashCode() {
            // For isSplash false and text "x": 1237 * 31 + 120 = 38467.
            return (Boolean.hashCode(this.isSplash) * 31) + this.text.hashCode();
        }

        @Override
        public String toString() {
            return "ActionMyOnBoardingVoiceTranslationFragmentToMyConversationFragment(isSplash=" + this.isSplash + ", text=" + this.text + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * No arguments are attached; each call returns a new object.
         */
        public final NavDirections toDefaultScreen() {
            return new ActionOnlyNavDirections(ResourceIds.actionVoiceToDefaultScreen);
        }

        /**
         * A null text throws here; this method has no default for it.
         */
        public final NavDirections toMyConversation(boolean isSplash, String text) {
            Intrinsics.checkNotNullParameter(text, "text");
            return new ToMyConversationAction(isSplash, text);
        }
    }
}
