/*
 * Lists four translation screen states in declaration order; entries exposes them as a read-only
 * list built from values().
 */
package com.example.inovativetranslator.ui.fragments;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TranslationState {
    RESET,
    TYPING,
    LOADING,
    AFTER_TRANSLATION;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
