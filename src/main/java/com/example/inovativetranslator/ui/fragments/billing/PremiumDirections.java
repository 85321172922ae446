/*
 * Offers one argument-free navigation action from the premium flow through a shared companion
 * factory.
 */
package com.example.inovativetranslator.ui.fragments.billing;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.resources.ResourceIds;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public abstract class PremiumDirections {
    public static final Companion companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns a new ActionOnlyNavDirections that holds only this resource id and carries no
         * arguments.
         */
        public final NavDirections actionToOtherDestination() {
            return new ActionOnlyNavDirections(ResourceIds.actionPremiumToOtherDestination);
        }
    }
}
