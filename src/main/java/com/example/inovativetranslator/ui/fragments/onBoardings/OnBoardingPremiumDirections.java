/*
 * Provides one argument-free navigation request, an ActionOnlyNavDirections holding a fixed action
 * id, through the companion instance created when the class loads. Each call to toPremiumScreen
 * builds a new object with no arguments.
 */
package com.example.inovativetranslator.ui.fragments.onBoardings;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.resources.ResourceIds;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public abstract class OnBoardingPremiumDirections {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final NavDirections toPremiumScreen() {
            return new ActionOnlyNavDirections(ResourceIds.actionToPremiumScreen);
        }
    }
}
