/*
 * Supplies two argument-free navigation requests, each an ActionOnlyNavDirections wrapping a fixed
 * action id. They are reached through the companion instance created when the class loads. Each
 * call returns a new object, and the two methods differ only in which id they hold.
 */
package com.example.inovativetranslator.ui.fragments.language;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.resources.ResourceIds;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public abstract class LanguageSelectionDirections {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final NavDirections toFirstLanguage() {
            return new ActionOnlyNavDirections(ResourceIds.actionToFirstLanguage);
        }

        public final NavDirections toSecondLanguage() {
            return new ActionOnlyNavDirections(ResourceIds.actionToSecondLanguage);
        }
    }
}
