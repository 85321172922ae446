/*
 * Supplies the single navigation request used here: an ActionOnlyNavDirections that holds only a
 * fixed action id and carries no arguments. It is reached through the companion instance created
 * when the class loads, and each call builds a new object.
 */
package com.example.inovativetranslator.ui.fragments.language;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.resources.ResourceIds;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public abstract class LanguageSearchDirections {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final NavDirections toLanguageDetail() {
            return new ActionOnlyNavDirections(ResourceIds.actionToLanguageDetail);
        }
    }
}
