package com.example.inovativetranslator.ui.fragments;

import enums.EnumEntries;
import enums.EnumEntriesKt;

enum TranslationState {
    RESET,
    TYPING,
    LOADING,
    AFTER_TRANSLATION;

    /**
     * Built from values(), so it lists the constants in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
