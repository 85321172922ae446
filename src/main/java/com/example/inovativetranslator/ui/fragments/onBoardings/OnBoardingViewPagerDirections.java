/*
 * Builds the two navigation requests offered here. toNextScreen returns an argument-free
 * ActionOnlyNavDirections. toPremiumMain returns a private NavDirections class carrying one
 * sourceType string, checked for null in the factory and again in the constructor. Both methods
 * are reached through the companion instance created when the class loads.
 */
package com.example.inovativetranslator.ui.fragments.onBoardings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.resources.ResourceIds;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public abstract class OnBoardingViewPagerDirections {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Separate from the same-named class in HomeFragmentDirections: it holds a different action
     * id, and because equals tests instanceof on its own class, the two never compare equal.
     */
    private static final class ToPremiumMainAction implements NavDirections {
        private final int actionId;
        private final String sourceType;

        public ToPremiumMainAction(String sourceType) {
            Intrinsics.checkNotNullParameter(sourceType, "sourceType");
            this.sourceType = sourceType;
            this.actionId = ResourceIds.actionOnboardingViewPagerFragmentToPremiumMainFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // A new Bundle on each call, holding only sourceType.
            bundle.putString("sourceType", this.sourceType);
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
            if (!(other instanceof ToPremiumMainAction)) {
                return false;
            }
            // Only sourceType is compared, since actionId is the same for every instance.
            return Intrinsics.areEqual(this.sourceType, ((ToPremiumMainAction) other).sourceType);
        }

        @Override
        public int hashCode() {
            // Same as sourceType's hash, so equal actions hash alike.
            return this.sourceType.hashCode();
        }

        @Override
        public String toString() {
            return "ActionOnboardingViewPagerFragmentToPremiumMainFragment(sourceType=" + this.sourceType + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Carries an action id and no arguments; each call builds a new object.
         */
        public final NavDirections toNextScreen() {
            return new ActionOnlyNavDirections(ResourceIds.actionViewPagerToNextScreen);
        }

        public final NavDirections toPremiumMain(String sourceType) {
            Intrinsics.checkNotNullParameter(sourceType, "sourceType");
            return new ToPremiumMainAction(sourceType);
        }
    }
}
