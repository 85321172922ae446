/*
 * Builds every navigation request that leaves the home screen. Targets that take no arguments get
 * a plain ActionOnlyNavDirections holding only an action id. Each other target gets a private
 * NavDirections class that keeps its arguments in final fields, rejects null strings on
 * construction, and copies them into a new Bundle under fixed keys when getArguments is called.
 * Callers go through the companion instance. The two $default helpers fill in missing arguments
 * for toPremium1 and toPremium2 from a bit mask, then delegate to them. Each action's equals and
 * hashCode cover its argument fields only.
 */
package com.example.inovativetranslator.ui.fragments.home;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.resources.ResourceIds;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public abstract class HomeFragmentDirections {
    /**
     * Created when the class loads; every factory method below is reached through it.
     */
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Request carrying one string under the key "text".
     */
    private static final class ToDictionaryAction implements NavDirections {
        private final int actionId;
        private final String text;

        public ToDictionaryAction(String text) {
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
            this.actionId = ResourceIds.actionMyTranslatorHomeFragmentToDictionaryFragment;
        }

        @Override
        public Bundle getArguments() {
            // A fresh Bundle on each call, so edits made by the receiver never reach this object.
            Bundle bundle = new Bundle();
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
            if (!(other instanceof ToDictionaryAction)) {
                return false;
            }
            // Only text is compared; actionId is the same for every instance of this class, so it
            // cannot tell two apart.
            return Intrinsics.areEqual(this.text, ((ToDictionaryAction) other).text);
        }

        @Override
        public int hashCode() {
            // Matches equals: two actions with equal text share that string's hash.
            return this.text.hashCode();
        }

        @Override
        public String toString() {
            return "ActionMyTranslatorHomeFragmentToDictionaryFragment(text=" + this.text + ")";
        }
    }

    /**
     * Same fields and keys as the favorites translate request, but a separate class with a
     * different action id; the two never compare equal.
     */
    private static final class ToMyNewTranslateAction implements NavDirections {
        private final int actionId;
        private final String extractedText;
        private final String text;

        public ToMyNewTranslateAction(String text, String extractedText) {
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(extractedText, "extractedText");
            this.text = text;
            this.extractedText = extractedText;
            this.actionId = ResourceIds.actionMyTranslatorHomeFragmentToMyNewTranslateFragment;
        }

        @Override
        public Bundle getArguments() {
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
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ToMyNewTranslateAction)) {
                return false;
            }
            ToMyNewTranslateAction toMyNewTranslateAction = (ToMyNewTranslateAction) other;
            if (!Intrinsics.areEqual(this.text, toMyNewTranslateAction.text)) {
                return false;
            }
            return Intrinsics.areEqual(this.extractedText, toMyNewTranslateAction.extractedText);
        }

        @Override
        public int hashCode() {
            // text first, then extractedText, in the order equals checks them; for "a" and "b"
            // this gives 97 * 31 + 98 = 3105.
            return (this.text.hashCode() * 31) + this.extractedText.hashCode();
        }

        @Override
        public String toString() {
            return "ActionMyTranslatorHomeFragmentToMyNewTranslateFragment(text=" + this.text + ", extractedText=" + this.extractedText + ")";
        }
    }

    /**
     * Four-argument request. isFromSplash is a primitive boolean and needs no null check; the
     * three strings must be non-null.
     */
    private static final class ToPremium1Action implements NavDirections {
        private final int actionId;
        private final String extractedText;
        private final boolean isFromSplash;
        private final String navFrom;
        private final String text;

        public ToPremium1Action(boolean isFromSplash, String navFrom, String extractedText, String text) {
            Intrinsics.checkNotNullParameter(navFrom, "navFrom");
            Intrinsics.checkNotNullParameter(extractedText, "extractedText");
            Intrinsics.checkNotNullParameter(text, "text");
            this.isFromSplash = isFromSplash;
            this.navFrom = navFrom;
            this.extractedText = extractedText;
            this.text = text;
            this.actionId = ResourceIds.actionMyTranslatorHomeFragmentToPremium1Fragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // isFromSplash is stored with putBoolean, so it must be read back as a boolean under
            // this exact key; the strings use putString.
            bundle.putBoolean("isFromSplash", this.isFromSplash);
            bundle.putString("navFrom", this.navFrom);
            bundle.putString("extractedText", this.extractedText);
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
            if (!(other instanceof ToPremium1Action)) {
                return false;
            }
            ToPremium1Action toPremium1Action = (ToPremium1Action) other;
            // The boolean is compared first, then navFrom, extractedText and text; the first
            // mismatch returns false.
            if (this.isFromSplash != toPremium1Action.isFromSplash) {
                return false;
            }
            if (!Intrinsics.areEqual(this.navFrom, toPremium1Action.navFrom)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.extractedText, toPremium1Action.extractedText)) {
                return false;
            }
            return Intrinsics.areEqual(this.text, toPremium1Action.text);
        }

        @Override
        public int hashCode() {
            // Folds the four fields in equals order, multiplying by 31 between each.
            // Boolean.hashCode gives 1231 for true and 1237 for false. Int overflow wraps without
            // error, so large string hashes still yield a usable, possibly negative, result.
            return (((((Boolean.hashCode(this.isFromSplash) * 31) + this.navFrom.hashCode()) * 31) + this.extractedText.hashCode()) * 31) + this.text.hashCode();
        }

        @Override
        public String toString() {
            return "ActionMyTranslatorHomeFragmentToPremium1Fragment(isFromSplash=" + this.isFromSplash + ", navFrom=" + this.navFrom + ", extractedText=" + this.extractedText + ", text=" + this.text + ")";
        }
    }

    /**
     * Field for field the same as ToPremium1Action, differing only in action id. Because equals
     * tests instanceof on its own class, a ToPremium2Action never equals a ToPremium1Action, even
     * with identical arguments.
     */
    private static final class ToPremium2Action implements NavDirections {
        private final int actionId;
        private final String extractedText;
        private final boolean isFromSplash;
        private final String navFrom;
        private final String text;

        public ToPremium2Action(boolean isFromSplash, String navFrom, String extractedText, String text) {
            Intrinsics.checkNotNullParameter(navFrom, "navFrom");
            Intrinsics.checkNotNullParameter(extractedText, "extractedText");
            Intrinsics.checkNotNullParameter(text, "text");
            this.isFromSplash = isFromSplash;
            this.navFrom = navFrom;
            this.extractedText = extractedText;
            this.text = text;
            this.actionId = ResourceIds.actionMyTranslatorHomeFragmentToPremium2Fragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFromSplash", this.isFromSplash);
            bundle.putString("navFrom", this.navFrom);
            bundle.putString("extractedText", this.extractedText);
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
            if (!(other instanceof ToPremium2Action)) {
                return false;
            }
            ToPremium2Action toPremium2Action = (ToPremium2Action) other;
            if (this.isFromSplash != toPremium2Action.isFromSplash) {
                return false;
            }
            if (!Intrinsics.areEqual(this.navFrom, toPremium2Action.navFrom)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.extractedText, toPremium2Action.extractedText)) {
                return false;
            }
            return Intrinsics.areEqual(this.text, toPremium2Action.text);
        }

        @Override
        public int hashCode() {
            // Same folding as ToPremium1Action; equal arguments in both classes give equal hashes
            // even though the objects are unequal.
            return (((((Boolean.hashCode(this.isFromSplash) * 31) + this.navFrom.hashCode()) * 31) + this.extractedText.hashCode()) * 31) + this.text.hashCode();
        }

        @Override
        public String toString() {
            return "ActionMyTranslatorHomeFragmentToPremium2Fragment(isFromSplash=" + this.isFromSplash + ", navFrom=" + this.navFrom + ", extractedText=" + this.extractedText + ", text=" + this.text + ")";
        }
    }

    /**
     * Request carrying one string under "sourceType". It is a separate class from the one in
     * OnBoardingViewPagerDirections and uses a different action id.
     */
    private static final class ToPremiumMainAction implements NavDirections {
        private final int actionId;
        private final String sourceType;

        public ToPremiumMainAction(String sourceType) {
            Intrinsics.checkNotNullParameter(sourceType, "sourceType");
            this.sourceType = sourceType;
            this.actionId = ResourceIds.actionMyTranslatorHomeFragmentToPremiumMainFragment;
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
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ToPremiumMainAction)) {
                return false;
            }
            return Intrinsics.areEqual(this.sourceType, ((ToPremiumMainAction) other).sourceType);
        }

        @Override
        public int hashCode() {
            // Equal to sourceType's hash, in step with equals.
            return this.sourceType.hashCode();
        }

        @Override
        public String toString() {
            return "ActionMyTranslatorHomeFragmentToPremiumMainFragment(sourceType=" + this.sourceType + ")";
        }
    }

    private static final class ToTranslationLanguageAction implements NavDirections {
        /**
         * Set in the field initializer rather than the constructor; every instance still gets this
         * one id.
         */
        private final int actionId = ResourceIds.actionMyTranslatorHomeFragmentToTranslationLanguageFragment;
        private final int type;

        public ToTranslationLanguageAction(int type) {
            // Any int is accepted; no range is checked here, and a primitive needs no null check.
            this.type = type;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Stored with putInt, so the receiver must read it as an int under "type".
            bundle.putInt("type", this.type);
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
            if (!(other instanceof ToTranslationLanguageAction)) {
                return false;
            }
            return this.type == ((ToTranslationLanguageAction) other).type;
        }

        @Override
        public int hashCode() {
            // Integer.hashCode returns the value itself, so type 2 hashes to 2.
            return Integer.hashCode(this.type);
        }

        @Override
        public String toString() {
            return "ActionMyTranslatorHomeFragmentToTranslationLanguageFragment(type=" + this.type + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Each of the three screen methods returns argument-free directions carrying only an
         * action id, built anew on each call.
         */
        public final NavDirections toFirstScreen() {
            return new ActionOnlyNavDirections(ResourceIds.actionHomeToFirstScreen);
        }

        public final NavDirections toSecondScreen() {
            return new ActionOnlyNavDirections(ResourceIds.actionHomeToSecondScreen);
        }

        public final NavDirections toThirdScreen() {
            return new ActionOnlyNavDirections(ResourceIds.actionHomeToThirdScreen);
        }

        // Uses the default for every argument whose bit is set in mask.
        public static NavDirections toPremium1$default(Companion companion, boolean isFromSplash, String navFrom, String extractedText, String text, int mask, Object marker) {
            // Bit 1 selects the default for isFromSplash, bit 2 for navFrom, bit 4 for
            // extractedText and bit 8 for text. With mask 6, navFrom becomes "home" and
            // extractedText becomes "extractedText", while isFromSplash and text stay as passed;
            // mask 15 replaces all four.
            if ((mask & 1) != 0) {
                isFromSplash = false;
            }
            String resolvedNavFrom = (mask & 2) != 0 ? "home" : navFrom;
            String resolvedExtractedText = (mask & 4) != 0 ? "extractedText" : extractedText;
            if ((mask & 8) != 0) {
                text = "";
            }
            // Arguments whose bit is clear pass through unchanged, so a null navFrom with bit 2
            // clear is rejected by the null check in toPremium1.
            return companion.toPremium1(isFromSplash, resolvedNavFrom, resolvedExtractedText, text);
        }

        /**
         * All three strings are checked here and again in the ToPremium1Action constructor; a null
         * throws before any object is returned.
         */
        public final NavDirections toPremium1(boolean isFromSplash, String navFrom, String extractedText, String text) {
            Intrinsics.checkNotNullParameter(navFrom, "navFrom");
            Intrinsics.checkNotNullParameter(extractedText, "extractedText");
            Intrinsics.checkNotNullParameter(text, "text");
            return new ToPremium1Action(isFromSplash, navFrom, extractedText, text);
        }

        public final NavDirections toPremiumMain(String sourceType) {
            Intrinsics.checkNotNullParameter(sourceType, "sourceType");
            return new ToPremiumMainAction(sourceType);
        }

        public final NavDirections toDictionary(String text) {
            Intrinsics.checkNotNullParameter(text, "text");
            return new ToDictionaryAction(text);
        }

        // Uses the default for every argument whose bit is set in mask.
        public static NavDirections toPremium2$default(Companion companion, boolean isFromSplash, String navFrom, String extractedText, String text, int mask, Object marker) {
            // Same mask layout and defaults as toPremium1$default; only the target method differs.
            if ((mask & 1) != 0) {
                isFromSplash = false;
            }
            String resolvedNavFrom = (mask & 2) != 0 ? "home" : navFrom;
            String resolvedExtractedText = (mask & 4) != 0 ? "extractedText" : extractedText;
            if ((mask & 8) != 0) {
                text = "";
            }
            return companion.toPremium2(isFromSplash, resolvedNavFrom, resolvedExtractedText, text);
        }

        public final NavDirections toPremium2(boolean isFromSplash, String navFrom, String extractedText, String text) {
            Intrinsics.checkNotNullParameter(navFrom, "navFrom");
            Intrinsics.checkNotNullParameter(extractedText, "extractedText");
            Intrinsics.checkNotNullParameter(text, "text");
            return new ToPremium2Action(isFromSplash, navFrom, extractedText, text);
        }

        /**
         * Parameter order is text then extractedText. Swapping them at a call site still compiles
         * but swaps the values stored in the bundle.
         */
        public final NavDirections toMyNewTranslate(String text, String extractedText) {
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(extractedText, "extractedText");
            return new ToMyNewTranslateAction(text, extractedText);
        }

        /**
         * Passes type through as given; any int is accepted.
         */
        public final NavDirections toTranslationLanguage(int type) {
            return new ToTranslationLanguageAction(type);
        }
    }
}
